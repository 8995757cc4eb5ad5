/* Stand-in for the analytics SDK's shrunk utilities: the screen parameters an event carries. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import app.measurement.ActivityRecord;

public final class nUR_2
{
    private nUR_2()
    {
    }

    // Puts the screen's name, class and id into the params (unless they have a screen class and
    // overwrite is off); with no screen and overwrite on, takes them out.
    public static void NuU(ActivityRecord screen, Bundle params, boolean overwrite)
    {
        if (screen != null) {
            if (!params.containsKey("_sc") || overwrite) {
                putOrRemove(params, "_sn", screen.screenName);
                putOrRemove(params, "_sc", screen.screenClass);
                params.putLong("_si", screen.id);
            }
        } else if (overwrite) {
            params.remove("_sn");
            params.remove("_sc");
            params.remove("_si");
        }
    }

    private static void putOrRemove(Bundle params, String key, String value)
    {
        if (value != null) {
            params.putString(key, value);
        } else {
            params.remove(key);
        }
    }
}
