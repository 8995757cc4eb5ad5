package com.belrorix.saver.video.downloader.models;

import android.net.Uri;

/**
 * One WhatsApp status: the title shown, the URI its thumbnail loads from, the path the save reads
 * (a content-URI string from API 30, a file path below) and the file name it is saved under.
 */
public class WAStoryModel {

    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;

    public WAStoryModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }
}
