/*
 * Gson sets url from the candidate's "url" key; there is no setter.
 */
package com.belrorix.saver.video.downloader.models.hjghj;

/** One image size of a media item. */
public class ModelCandi {
    private String url;

    public String getUrl() {
        return url;
    }
}
