/* Stand-in for a shrunk Google ads-SDK internal: reports the SDK's own exceptions, writing them to the log. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    private final String version;

    private ErrorReporter(String version) {
        this.version = version;
    }

    public static ErrorReporter create(Context context, String version) {
        return new ErrorReporter(version);
    }

    public void report(Throwable throwable, String where) {
        Log.e("Ads", "Exception in " + where + " (SDK " + version + ")", throwable);
    }
}
