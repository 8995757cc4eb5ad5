/*
 * Filled by Gson by reflection from the JSON keys URL, EXT and title; DownloadVideosMain labels
 * each row with the title.
 */
package com.belrorix.saver.video.downloader.models.hg;

/** One video in a link's media info: its URL, extension (without the dot) and title. */
public class Video {
    private String URL;
    private String EXT;
    private String title;

    public String getURL() {
        return URL;
    }

    public String getEXT() {
        return EXT;
    }

    public String getTitle() {
        return title;
    }
}
