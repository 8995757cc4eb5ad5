/*
 * Gson maps each edge's node object into Node, of which only the shortcode is read;
 * BulkDownloaderProfileActivity uses it as the row label.
 */
package com.belrorix.saver.video.downloader.models.hgfhf;

/** One post of a profile's timeline, as an edge of the profile JSON. */
public class EdgeInfo {
    private Node node;

    public Node getNode() {
        return node;
    }

    public static class Node {
        private String shortcode;

        public String getShortcode() {
            return shortcode;
        }
    }
}
