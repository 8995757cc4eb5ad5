/*
 * Immutable value holder for one saved file: the four values are set once in the constructor and
 * only read back through getters. No value is checked, so a null passes through to whoever reads
 * it.
 */
package com.belrorix.saver.video.downloader.models;

import android.net.Uri;

/**
 * One saved file in the status gallery: its title, its file URI, path and name.
 */
public class GalleryModel {
    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;

    public GalleryModel(String name, Uri uri, String path, String filename) {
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
