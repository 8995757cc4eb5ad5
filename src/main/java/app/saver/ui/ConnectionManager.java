package app.saver.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hgfhgh.VideoPlayActivity;

import java.io.File;

/**
 * Opens a tapped downloaded file: a video in VideoPlayActivity, anything else in an outside image
 * viewer.
 */
public class ConnectionManager implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;
    public final int position;

    public ConnectionManager(FileListAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (file.getPath().endsWith(".mp4") || file.getPath().endsWith(".webm")) {
            adapter.context.startActivity(new Intent(adapter.context, VideoPlayActivity.class)
                    .putExtra("videourl", file.getAbsolutePath()));
            return;
        }
        Intent view1 = new Intent(Intent.ACTION_VIEW);
        view1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        view1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        view1.setDataAndType(FileProvider.getUriForFile(adapter.context,
                adapter.context.getPackageName() + ".provider", file), "image/*");
        try {
            adapter.context.startActivity(view1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, R.string.noApp_f, Toast.LENGTH_LONG).show();
        }
    }
}
