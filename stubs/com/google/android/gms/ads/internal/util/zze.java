/* Stand-in for a shrunk Google ads-SDK internal: the SDK's logger; writes to the Android log. */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static void zzb(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
