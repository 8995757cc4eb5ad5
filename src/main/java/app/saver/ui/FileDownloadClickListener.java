/*
 * Queues an .mp4 download of the holder's url when the view is tapped.
 */
package app.saver.ui;

import android.view.View;

import downloads.Downloader;

public class FileDownloadClickListener implements View.OnClickListener {
    public final VideoItem holder;

    public FileDownloadClickListener(VideoItem holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The name is the holder's name, an underscore and the current millisecond count, so each
        // tap produces a different file name.
        Downloader.enqueue(holder.context, holder.url, holder.name + "_" + System.currentTimeMillis(), ".mp4");
    }
}
