/*
 * Turns a video page link into a pick list. Downloader.fetch retrieves the page, parse pulls out
 * .mp4 URLs, and show runs the Runnable from result. A page with no match becomes an IOException
 * naming the link. The dialog is stored in DownloadVideosMain.dismissDialog. Item taps go to
 * AparatItemClickListener and cancel goes to DismissDialogListener. Subclasses override only
 * result to show the list differently.
 */
package app.download.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.yhtfhtfg.DownloadVideosMain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import downloads.Downloader;

/**
 * Fetches an Aparat page and lists the video URLs found in it in a dialog; a tap saves that video.
 */
public class AparatLoader {
    private static final Pattern VIDEO_URL = Pattern.compile("https?://[^\"'\\s<>]+?\\.mp4");

    public final Context context;

    public AparatLoader(Context context) {
        this.context = context;
    }

    /** Fetches the page off the main thread, then shows its video URLs on the main thread. */
    public void load(final String link) {
        Downloader.fetch(context, link, new Downloader.Reply<ArrayList<String>>() {
            @Override
            public ArrayList<String> parse(String page) throws IOException {
                ArrayList<String> urls = videoUrls(page);
                if (urls.isEmpty()) {
                    throw new IOException("no video in " + link);
                }
                return urls;
            }

            @Override
            public void show(ArrayList<String> urls) {
                result(urls).run();
            }
        });
    }

    /** What shows the found URLs. */
    public Runnable result(final ArrayList<String> urls) {
        return new Runnable() {
            @Override
            public void run() {
                DownloadVideosMain.dismissDialog = new AlertDialog.Builder(context).setTitle(R.string.pick_video)
                        .setItems(names(urls), new AparatItemClickListener(AparatLoader.this, urls))
                        .setNegativeButton(android.R.string.cancel, new DismissDialogListener(AparatLoader.this))
                        .show();
            }
        };
    }

    /** The distinct .mp4 URLs in a page, in page order. */
    public static ArrayList<String> videoUrls(String page) {
        ArrayList<String> urls = new ArrayList<>();
        Matcher matcher = VIDEO_URL.matcher(page);
        while (matcher.find()) {
            // contains is a linear scan, so a repeated URL keeps only its first position. A page
            // with n matches costs up to n squared comparisons.
            if (!urls.contains(matcher.group())) {
                urls.add(matcher.group());
            }
        }
        return urls;
    }

    /** The file name of each URL, as the dialog lists them. */
    public static String[] names(ArrayList<String> urls) {
        // Index i in names matches index i in urls, so a tapped item's index also indexes urls.
        String[] names = new String[urls.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = Uri.parse(urls.get(i)).getLastPathSegment();
        }
        return names;
    }
}
