/* Stand-in for the analytics SDK's shrunk logger: writes each message, with up to three arguments, to the Android log. */
package com.google.android.gms.measurement.internal;

import android.util.Log;
import app.measurement.LeveledLogger;

public final class CoY_2
{
    public static final String TAG = "FA";
    // The error-level logger.
    public final LeveledLogger aUM = new LeveledLogger(this, Log.ERROR, false, false);
    public final LeveledLogger errorLogger = aUM;
    // The debug-level logger.
    public final LeveledLogger CoB = new LeveledLogger(this, Log.DEBUG, false, false);

    public void nUH(int level, boolean debug, boolean verbose, String message, Object arg1, Object arg2, Object arg3)
    {
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(text.length() == 0 ? "" : ": ").append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : arg);
            }
        }
        Log.println(level, TAG, text.toString());
    }
}
