/*
 * Link download screen. The fetch button passes the trimmed link to open, which sends Aparat and
 * Mashable links to their loaders and otherwise opens the link on Downloader.WORKER. There,
 * fetched reads the answer and returns a Runnable that open posts to the main thread. That
 * Runnable either fills the rows layout with one button per label and listener, or calls
 * offerSave. The context, window manager, save dialog and overlay button sit in static fields that
 * each onCreate or offerSave overwrites.
 */
package com.belrorix.saver.video.downloader.yhtfhtfg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.hg.Format;
import com.belrorix.saver.video.downloader.models.hg.Video;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import app.download.listeners.AparatLoader;
import app.download.listeners.MashableLoader;
import app.download.listeners.SaveDownloadClickListener;
import app.saver.ui.DownloadClickListener;
import app.saver.ui.DownloadContext;
import app.saver.ui.FileDownloadClickListener;
import app.saver.ui.VideoDownloadClickListener;
import app.saver.ui.VideoItem;
import downloads.Downloader;

/**
 * Saves from a link. Aparat and Mashable pages list their videos in a dialog; another link is
 * fetched and, by its type, lists the formats and videos of its media info (JSON), the videos found
 * in its page (HTML), or is offered for saving itself through an overlay button (any other type).
 */
public class DownloadVideosMain extends Activity {
    public static Context context;
    public static boolean dialogShown;
    public static Dialog dismissDialog;
    public static Dialog saveDialog;
    public static WindowManager windowManager;
    public static View overlayView;

    public LinearLayout rows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_videos);
        context = this;
        windowManager = getWindowManager();
        rows = findViewById(R.id.rows);
        final EditText link = findViewById(R.id.link);
        findViewById(R.id.fetch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(link.getText().toString().trim());
            }
        });
    }

    public void open(final String link) {
        String host = String.valueOf(Uri.parse(link).getHost());
        if (host.endsWith("aparat.com")) {
            new AparatLoader(this).load(link);
        } else if (host.endsWith("mashable.com")) {
            new MashableLoader(this).load(link);
        } else {
            // Posts to the main looper, so the worker's result touches views only on the main
            // thread.
            final Handler main = new Handler(Looper.getMainLooper());
            Downloader.WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    Runnable shown;
                    try {
                        // Both the network open and fetched's parsing run on the worker; any
                        // IOException or RuntimeException, such as malformed JSON, ends in a toast
                        // and nothing is posted.
                        shown = fetched(link, Downloader.open(link));
                    } catch (IOException | RuntimeException e) {
                        Downloader.toast(DownloadVideosMain.this, getString(R.string.somth_video_wrong));
                        return;
                    }
                    main.post(shown);
                }
            });
        }
    }

    /** Reads what the link answered off the main thread; the result shows it on the main thread. */
    private Runnable fetched(final String link, HttpURLConnection connection) throws IOException {
        // String.valueOf turns a missing content type into "null", which is neither JSON nor HTML,
        // so the link is offered for saving.
        final String type = String.valueOf(connection.getContentType());
        // Drops the last extension: clip.final.mp4 becomes clip.final. A link with no path has no
        // last segment, so this throws and open shows the toast.
        final String name = Uri.parse(link).getLastPathSegment().replaceFirst("\\.[^.]*$", "");
        if (!type.startsWith("application/json") && !type.startsWith("text/html")) {
            // The body is not read here; only the link, type and name go on to the save button.
            connection.disconnect();
            return new Runnable() {
                @Override
                public void run() {
                    offerSave(type, link, name);
                }
            };
        }
        String text = Downloader.read(connection);
        final ArrayList<String> labels = new ArrayList<>();
        // labels and listeners are parallel lists: entry i of each makes row i.
        final ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        if (type.startsWith("text/html")) {
            // An HTML page is scanned with AparatLoader's URL finder; each found video is labelled
            // with its file name and saved under that name without extension.
            for (String url : AparatLoader.videoUrls(text)) {
                String file = Uri.parse(url).getLastPathSegment();
                labels.add(file);
                listeners.add(new FileDownloadClickListener(new VideoItem(this, url, file.replaceFirst("\\.[^.]*$", ""))));
            }
        } else {
            JsonObject info = JsonParser.parseString(text).getAsJsonObject();
            // One DownloadContext, holding the link's host and the JSON title, is shared by every
            // format and video row; a missing title throws and ends in the toast.
            DownloadContext holder = new DownloadContext(this, Uri.parse(link).getHost(), info.get("title").getAsString());
            Gson gson = new Gson();
            // Formats are listed before videos, each format labelled by its extension.
            for (Format format : gson.fromJson(info.get("formats"), Format[].class)) {
                labels.add(format.getEXT());
                listeners.add(new DownloadClickListener(holder, format));
            }
            for (Video video : gson.fromJson(info.get("videos"), Video[].class)) {
                labels.add(video.getTitle());
                listeners.add(new VideoDownloadClickListener(holder, video));
            }
        }
        return new Runnable() {
            @Override
            public void run() {
                // Clearing first makes a new fetch replace the previous rows instead of adding to
                // them.
                rows.removeAllViews();
                for (int i = 0; i < labels.size(); i++) {
                    Button row = new Button(DownloadVideosMain.this);
                    row.setText(labels.get(i));
                    row.setOnClickListener(listeners.get(i));
                    rows.addView(row);
                }
            }
        };
    }

    /** Shows the file's name and type, with a Save button over the screen that saves it. */
    private void offerSave(String mimeType, String url, String name) {
        saveDialog = new AlertDialog.Builder(this).setTitle(name).setMessage(mimeType).show();
        Button save = new Button(this);
        save.setText(R.string.save_file);
        // The fourth argument is the current time in milliseconds, as a string.
        save.setOnClickListener(new SaveDownloadClickListener(mimeType, url, name, String.valueOf(System.currentTimeMillis())));
        overlayView = save;
        // TYPE_APPLICATION with the activity's window manager ties the button to this activity;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the button reach the windows behind it, such
        // as the dialog.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(save, params);
    }
}
