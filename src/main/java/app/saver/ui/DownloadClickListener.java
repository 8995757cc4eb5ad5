/*
 * Starts a download of one media format when its view is tapped. It hands the format's URL, a
 * time-stamped file name and an extension to Downloader.enqueue, using the activity held in the
 * DownloadContext.
 */
package app.saver.ui;

import android.view.View;

import com.belrorix.saver.video.downloader.models.hg.Format;

import downloads.Downloader;

public class DownloadClickListener implements View.OnClickListener {

    public final DownloadContext context;

    public final Format format;

    public DownloadClickListener(DownloadContext context, Format format) {
        this.context = context;
        this.format = format;
    }

    @Override
    public void onClick(View view) {
        // An empty or "com" extension is saved as an mp4 video
        if (!format.getEXT().equals("com") && !format.getEXT().equals("")) {
            if (format.getEXT().equals("gif")) {
                // The name is the context's base name plus the current time in milliseconds, so
                // "clip" becomes "clip_123456" with extension ".gif", and repeated taps give
                // distinct names.
                Downloader.enqueue(this.context.activity, format.getURL(), context.fileName + "_" + System.currentTimeMillis(), "." + format.getEXT());
            } else {
                Downloader.enqueue(this.context.activity, format.getURL(), context.fileName + "_" + System.currentTimeMillis(), "." + format.getEXT());
            }
        } else {
            Downloader.enqueue(this.context.activity, format.getURL(), context.fileName + "_" + System.currentTimeMillis(), ".mp4");
        }
    }
}
