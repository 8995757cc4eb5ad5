/* Stand-in for an ads SDK internal (not in the tree): the SDK's logger; writes to the Android log. */
package app.ads;

import android.util.Log;

public final class AdLog {
    static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void zzf(String message) {
        Log.w(TAG, message);
    }

    public static void zzg(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void zzl(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
