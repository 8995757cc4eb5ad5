/*
 * Adds no fields or behaviour to GalleryModel; the subclass only gives WhatsApp statuses their own
 * type, passing all four values straight through.
 */
package com.belrorix.saver.video.downloader.models;

import android.net.Uri;

/**
 * One WhatsApp status: the title shown, the URI its thumbnail loads from, the path the save reads
 * (a content-URI string from API 30, a file path below) and the file name it is saved under.
 */
public class WAStoryModel extends GalleryModel {

    public WAStoryModel(String name, Uri uri, String path, String filename) {
        super(name, uri, path, filename);
    }
}
