/*
 * Reuses AparatLoader's fetch and URL extraction and changes only how the found URLs are shown.
 * ResultCallback builds a dialog with no cancel button and does not store it in
 * DownloadVideosMain.dismissDialog. Taps go to MashableItemClickListener.
 */
package app.download.listeners;

import android.app.AlertDialog;
import android.content.Context;

import com.belrorix.saver.video.downloader.R;

import java.util.ArrayList;

/**
 * Fetches a Mashable page and lists the video URLs found in it in a dialog; a tap saves that video.
 */
public class MashableLoader extends AparatLoader {

    public MashableLoader(Context context) {
        super(context);
    }

    @Override
    public Runnable result(ArrayList<String> urls) {
        return new ResultCallback(this, urls);
    }

    /** Shows the URLs found in the page. */
    public static class ResultCallback implements Runnable {
        public final MashableLoader outer;
        public final ArrayList<String> urls;

        public ResultCallback(MashableLoader outer, ArrayList<String> urls) {
            this.outer = outer;
            this.urls = urls;
        }

        @Override
        public void run() {
            // names is AparatLoader's static helper, so the labels are the URLs' last path
            // segments, in the same order as urls.
            new AlertDialog.Builder(outer.context).setTitle(R.string.pick_video)
                    .setItems(names(urls), new MashableItemClickListener(this, urls))
                    .show();
        }
    }
}
