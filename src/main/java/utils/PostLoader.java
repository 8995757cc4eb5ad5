/*
 * Hands the post URL to Downloader.fetch. On the worker thread, InstaStoryActivity.items turns the
 * body into ModelInstaItem objects. On the main thread, each item gets its own
 * InstaStoryDownloadListener, which is clicked from code.
 */
package utils;

import android.app.Activity;

import com.belrorix.saver.video.downloader.hgfhgh.InstaStoryActivity;
import com.belrorix.saver.video.downloader.models.hjghj.ModelInstaItem;

import java.util.ArrayList;

import app.saver.ui.InstaStoryAdapter;
import app.saver.ui.InstaStoryDownloadListener;
import downloads.Downloader;

/** Fetches a post's JSON and downloads each of its media items as a story item is downloaded. */
public class PostLoader {

    public static void load(final Activity activity, String url) {
        Downloader.fetch(activity, url, new Downloader.Reply<ArrayList<ModelInstaItem>>() {
            @Override
            public ArrayList<ModelInstaItem> parse(String body) {
                // A RuntimeException thrown here makes fetch show its error toast instead of
                // calling show.
                return InstaStoryActivity.items(body);
            }

            @Override
            public void show(ArrayList<ModelInstaItem> items) {
                InstaStoryAdapter adapter = new InstaStoryAdapter(activity, items);
                for (ModelInstaItem item : items) {
                    // Each click gets null as its view. All listeners share one adapter that is
                    // built only for them and attached to no list here.
                    new InstaStoryDownloadListener(adapter, item).onClick(null);
                }
            }
        });
    }
}
