/* Stand-in for a shrunk Google ads-SDK internal: the media player's logger; writes errors to the Android log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class COmz_2 {
    public static void aUx(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
