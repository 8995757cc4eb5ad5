/* Stand-in for a shrunk Google ads-SDK internal: an ad overlay, shown in its activity (COZ). */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzl {
    public final Activity COZ;

    public zzl(Activity activity) {
        this.COZ = activity;
    }
}
