/*
 * Gson sets url from the version's "url" key; nothing else of the version is kept.
 */
package com.belrorix.saver.video.downloader.models.hjghj;

/** One video version of a media item. */
public class ModelVersionOfVideo {
    private String url;

    public String getUrl() {
        return url;
    }
}
