/*
 * An immutable holder for one link's download details. context always refers to the same object as
 * activity.
 */
package app.saver.ui;

import android.app.Activity;
import android.content.Context;

/** What the format and video rows of one link read: the screen, the name prefix and the file name. */
public class DownloadContext {
    public final Activity activity;
    public final Context context;
    public final String prefix;
    public final String fileName;

    public DownloadContext(Activity activity, String prefix, String fileName) {
        this.activity = activity;
        this.context = activity;
        this.prefix = prefix;
        this.fileName = fileName;
    }
}
