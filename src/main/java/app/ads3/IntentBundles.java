/*
 * Builds the extras for a Custom Tabs-style launch: a binder in a new Bundle, plus a colour. It
 * returns that Bundle.
 */
package app.ads3;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Marks an intent as a Custom Tabs request: the session binder goes into a Bundle that becomes the
 * intent's extras, and the toolbar colour goes beside it. The Bundle is returned as well.
 */
public class IntentBundles {
    public static Bundle packBinderIntent(String binderKey, IBinder binder, Intent intent, String colorKey, int color) {
        Bundle bundle = new Bundle();
        bundle.putBinder(binderKey, binder);
        intent.putExtras(bundle);
        // The colour is added after the bundle is merged in, as a separate int extra under
        // colorKey.
        intent.putExtra(colorKey, color);
        return bundle;
    }
}
