/* Stand-in for a shrunk Google ads-SDK internal: what an ad overlay is launched from (its context). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbye {
    public final Context context;

    public zzbye(Context context) {
        this.context = context;
    }
}
