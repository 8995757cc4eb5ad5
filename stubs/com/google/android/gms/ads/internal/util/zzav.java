/* Stand-in for a shrunk Google ads-SDK internal: an ad inspector request: its context, ad unit and request id. */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzav {
    public final Context context;
    public final String adUnitId;
    public final String requestId;

    public zzav(Context context, String adUnitId, String requestId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestId = requestId;
    }
}
