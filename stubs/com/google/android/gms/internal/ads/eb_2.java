/* Stand-in for a shrunk Google ads-SDK internal: reports the SDK's own exceptions, writing them to the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class eb_2 {
    private final String version;

    private eb_2(String version) {
        this.version = version;
    }

    public static eb_2 AUZ(Context context, String version) {
        return new eb_2(version);
    }

    public void aux(Throwable throwable, String where) {
        Log.e("Ads", "Exception in " + where + " (SDK " + version + ")", throwable);
    }
}
