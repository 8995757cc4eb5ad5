/* Stand-in for an ads SDK internal (not in the tree): the SDK's log of errors and warnings; writes to the Android log. */
package app.ads;

public final class Log {
    public static void error(String message, Throwable throwable) {
        android.util.Log.e(AdLog.TAG, message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        android.util.Log.w(AdLog.TAG, message, throwable);
    }
}
