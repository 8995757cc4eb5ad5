/*
 * Reuses ShareClickListener.sendIntent to share the file through the FileProvider. It pins the
 * intent to the WhatsApp package, so no chooser appears.
 */
package app.saver.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.GalleryModel;

import java.io.File;

/**
 * Posts a saved status again through WhatsApp.
 */
public class RepostClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final File file;
    public final GalleryModel model;

    public RepostClickListener(GalleryAdapter adapter, File file, GalleryModel model) {
        this.adapter = adapter;
        this.file = file;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent send = ShareClickListener.sendIntent(adapter.activity, file);
        // With the package set, only WhatsApp can take the intent. If WhatsApp is missing,
        // startActivity throws ActivityNotFoundException and a long toast is shown.
        send.setPackage("com.whatsapp");
        try {
            adapter.activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
        }
    }
}
