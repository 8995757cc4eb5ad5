/*
 * Shares one saved status file through the system chooser. sendIntent builds the ACTION_SEND
 * intent, and RepostClickListener uses it too.
 */
package app.saver.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belrorix.saver.video.downloader.models.GalleryModel;

import java.io.File;

/**
 * Shares a saved status with any app the user picks.
 */
public class ShareClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final File file;
    public final GalleryModel model;

    public ShareClickListener(GalleryAdapter adapter, File file, GalleryModel model) {
        this.adapter = adapter;
        this.file = file;
        this.model = model;
    }

    /** An ACTION_SEND of the file through the app's FileProvider, typed by its extension. */
    public static Intent sendIntent(Context context, File file) {
        Intent send = new Intent(Intent.ACTION_SEND);
        boolean video = file.getName().endsWith(".mp4") || file.getName().endsWith(".webm");
        send.setType(video ? "video/*" : "image/*");
        send.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        // The read grant lets the receiving app open this content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return send;
    }

    @Override
    public void onClick(View view) {
        // A null title leaves the chooser with the system default heading.
        adapter.activity.startActivity(Intent.createChooser(sendIntent(adapter.activity, file), null));
    }
}
