/* Stand-in for the analytics SDK's shrunk logger: writes each message, with up to three arguments, to the Android log at the level of the leveled logger it goes through. */
package com.google.android.gms.measurement.internal;

import android.util.Log;
import app.measurement.LeveledLogger;

public final class CoY_2
{
    public static final String TAG = "FA";
    // The error-level logger.
    public final LeveledLogger aUM = new LeveledLogger(this, Log.ERROR, false, false);
    public final LeveledLogger errorLogger = aUM;
    // The warning-level logger.
    public final LeveledLogger coU = new LeveledLogger(this, Log.WARN, false, false);
    // The verbose-level logger.
    public final LeveledLogger coV = new LeveledLogger(this, Log.VERBOSE, false, false);
    // The debug-level logger.
    public final LeveledLogger CoB = new LeveledLogger(this, Log.DEBUG, false, false);
    // The info-level logger.
    public final LeveledLogger COR = new LeveledLogger(this, Log.INFO, false, false);
    // The warning and info loggers of messages about the service itself.
    public final LeveledLogger cOP = new LeveledLogger(this, Log.WARN, true, false);
    public final LeveledLogger CoY = new LeveledLogger(this, Log.INFO, true, false);

    // An app id as it is written into a log message.
    public static Object nUR(String appId)
    {
        return appId == null ? null : new AppIdText(appId);
    }

    private static final class AppIdText
    {
        private final String appId;

        AppIdText(String appId)
        {
            this.appId = appId;
        }

        @Override
        public String toString()
        {
            return appId;
        }
    }

    public LeveledLogger COX()
    {
        return aUM;
    }

    public LeveledLogger nuF()
    {
        return coU;
    }

    public LeveledLogger COZ()
    {
        return coV;
    }

    public LeveledLogger cOC()
    {
        return COR;
    }

    public LeveledLogger NuE()
    {
        return cOP;
    }

    public String NuU()
    {
        return TAG;
    }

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
