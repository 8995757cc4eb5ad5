/*
 * Launches the in-app viewer that matches a downloaded file's extension, passing the file's
 * absolute path as an extra.
 */
package app.saver.ui;

import android.content.Intent;
import android.view.View;

import com.belrorix.saver.video.downloader.hgfhgh.FullImageActivity;
import com.belrorix.saver.video.downloader.hgfhgh.VideoPlayActivity;

import java.io.File;

/**
 * Opens a tapped downloaded file: a video in VideoPlayActivity, anything else full size in
 * FullImageActivity.
 */
public class FileOpenClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;
    public final int position;

    public FileOpenClickListener(FileListAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only .mp4 and .webm count as video, and the test is case-sensitive. Example: clip.MP4
        // opens in FullImageActivity.
        if (file.getPath().endsWith(".mp4") || file.getPath().endsWith(".webm")) {
            adapter.context.startActivity(new Intent(adapter.context, VideoPlayActivity.class)
                    .putExtra("videourl", file.getAbsolutePath()));
            // The return stops the image viewer from starting as well.
            return;
        }
        adapter.context.startActivity(new Intent(adapter.context, FullImageActivity.class)
                .putExtra("imageurl", file.getAbsolutePath()));
    }
}
