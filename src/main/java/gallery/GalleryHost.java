/*
 * init stores the given Context in a static field, which stays null until init is called.
 */
package gallery;

import android.content.Context;

/**
 * Holds the app's context from the moment it is attached, before any other app code runs.
 */
public class GalleryHost {
    public static Context context;

    public static void init(Context base) {
        context = base;
    }
}
