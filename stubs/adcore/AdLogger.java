/* Stand-in for an ads SDK internal (not in the tree): logs the SDK's warnings to the Android log. */
package adcore;

public final class AdLogger {
    public static void logWarning(String message, Throwable throwable) {
        android.util.Log.w("Ads", message, throwable);
    }
}
