/* Stand-in for a shrunk Google ads-SDK internal: an ad overlay, shown in its activity. */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzl {
    public final Activity activity;

    public zzl(Activity activity) {
        this.activity = activity;
    }
}
