/* Stand-in for an ads SDK internal (not in the tree): the SDK's log level. */
package app.ads;

public final class Logger {
    public static int level = android.util.Log.INFO;
}
