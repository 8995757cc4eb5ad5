/*
 * Reads the WhatsApp statuses folder once in onCreate, turns each visible file into a WAStoryModel
 * and hands the list to StoryAdapter, which shows the rows.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.WAStoryModel;

import java.io.File;
import java.util.ArrayList;

import app.saver.ui.StoryAdapter;

/**
 * Lists the WhatsApp statuses folder through StoryAdapter; each row's download button saves the
 * status into Download/AIO_Status_Saver.
 */
public class StatusSaverActivity extends Activity {

    public RecyclerView statusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        statusList = findViewById(R.id.statusList);
        // The list is built once here; statuses added later appear only when the activity is
        // created again.
        statusList.setAdapter(new StoryAdapter(this, loadStatuses()));
    }

    /**
     * From API 30 WhatsApp keeps its media under Android/media and a row's path is a content URI
     * (through the app's file provider); below 30 it is the file's path. Hidden files such as
     * .nomedia are left out.
     */
    private ArrayList<Object> loadStatuses() {
        boolean scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        File folder = new File(Environment.getExternalStorageDirectory(),
                scoped ? "Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "WhatsApp/Media/.Statuses");
        ArrayList<Object> items = new ArrayList<>();
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or unreadable, for example when
        // WhatsApp is not installed, and the screen then shows an empty list.
        if (files == null) {
            return items;
        }
        for (File file : files) {
            if (!file.isFile() || file.getName().startsWith(".")) {
                continue;
            }
            // FileProvider throws IllegalArgumentException for a file outside the paths configured
            // for the authority packageName + ".provider".
            Uri uri = scoped ? FileProvider.getUriForFile(this, getPackageName() + ".provider", file) : Uri.fromFile(file);
            // Name and file name are both the bare file name, so a saved status keeps WhatsApp's
            // name.
            items.add(new WAStoryModel(file.getName(), uri, scoped ? uri.toString() : file.getAbsolutePath(), file.getName()));
        }
        return items;
    }
}
