/* Stand-in for a shrunk Google ads-SDK internal: an ad inspector request: its context, ad unit and request id. */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzav {
    public final Context aux;
    public final String AUZ;
    public final String auX;

    public zzav(Context context, String adUnitId, String requestId) {
        this.aux = context;
        this.AUZ = adUnitId;
        this.auX = requestId;
    }
}
