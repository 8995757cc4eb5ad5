/*
 * Holds only the Activity that a profile row needs, in one final field.
 */
package app.saver.ui;

import android.app.Activity;

/** The screen a profile row opens the profile from. */
public class ProfileContext {
    public final Activity activity;

    public ProfileContext(Activity activity) {
        this.activity = activity;
    }
}
