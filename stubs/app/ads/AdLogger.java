/* Stand-in for an ads SDK internal (not in the tree): logs the SDK's errors to the Android log. */
package app.ads;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable throwable) {
        Log.e(AdLog.TAG, message, throwable);
    }
}
