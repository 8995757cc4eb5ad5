/* Stand-in for a shrunk Google ads-SDK internal: the media player's logger; writes errors to the Android log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
