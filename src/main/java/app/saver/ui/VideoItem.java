/*
 * Holds a Context, a URL and a name, all set once in the constructor and never changed afterwards.
 */
package app.saver.ui;

import android.content.Context;

/** A video found in a page: its URL and the name it is saved under. */
public class VideoItem {
    public final Context context;
    public final String url;
    public final String name;

    public VideoItem(Context context, String url, String name) {
        this.context = context;
        this.url = url;
        this.name = name;
    }
}
