/*
 * Holds the Activity for a post row in one final field.
 */
package app.saver.ui;

import android.app.Activity;

/** The screen a post row loads the post from. */
public class PostHost {
    public final Activity activity;

    public PostHost(Activity activity) {
        this.activity = activity;
    }
}
