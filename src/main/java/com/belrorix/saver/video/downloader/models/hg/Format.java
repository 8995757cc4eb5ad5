/*
 * Filled by Gson from media-info JSON: with no setters, the fields are set by reflection from the
 * keys URL and EXT.
 */
package com.belrorix.saver.video.downloader.models.hg;

/** One format of a video in a link's media info: its URL and extension (without the dot). */
public class Format {
    private String URL;
    private String EXT;

    public String getURL() {
        return URL;
    }

    public String getEXT() {
        return EXT;
    }
}
