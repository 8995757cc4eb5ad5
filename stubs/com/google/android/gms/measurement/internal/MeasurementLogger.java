/* Stand-in for the analytics SDK's shrunk logger: writes each message, with up to three arguments, to the Android log at the level of the leveled logger it goes through. */
package com.google.android.gms.measurement.internal;

import android.util.Log;
import app.measurement.LeveledLogger;

public final class MeasurementLogger
{
    public static final String TAG = "FA";
    // The error-level logger.
    public final LeveledLogger errorLogger = new LeveledLogger(this, Log.ERROR, false, false);
    // The warning-level logger.
    public final LeveledLogger warnLogger = new LeveledLogger(this, Log.WARN, false, false);
    // The verbose-level logger.
    public final LeveledLogger verboseLogger = new LeveledLogger(this, Log.VERBOSE, false, false);
    // The debug-level logger.
    public final LeveledLogger debugLogger = new LeveledLogger(this, Log.DEBUG, false, false);
    // The info-level logger.
    public final LeveledLogger infoLogger = new LeveledLogger(this, Log.INFO, false, false);
    // The warning and info loggers flagged as debug messages.
    public final LeveledLogger debugWarnLogger = new LeveledLogger(this, Log.WARN, true, false);
    public final LeveledLogger debugInfoLogger = new LeveledLogger(this, Log.INFO, true, false);

    // An app id as it is written into a log message.
    public static Object appIdForLog(String appId)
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

    public LeveledLogger getErrorLogger()
    {
        return errorLogger;
    }

    public LeveledLogger getWarnLogger()
    {
        return warnLogger;
    }

    public LeveledLogger getVerboseLogger()
    {
        return verboseLogger;
    }

    public LeveledLogger getInfoLogger()
    {
        return infoLogger;
    }

    public LeveledLogger getDebugWarnLogger()
    {
        return debugWarnLogger;
    }

    public String getTag()
    {
        return TAG;
    }

    public void log(int level, boolean debug, boolean verbose, String message, Object arg1, Object arg2, Object arg3)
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
