/*
 * Binds a MeasurementLogger to a fixed level and pair of debug and verbose flags. Callers pass
 * only a message and up to three arguments; each method forwards them with unused slots set to
 * null.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementLogger;

public final class LeveledLogger {
    public final int level;
    public final boolean isDebug;
    public final boolean isVerbose;
    public final MeasurementLogger logger;

    public final void log(String message) {
        logger.log(level, isDebug, isVerbose, message, null, null, null);
    }

    /**
     * Arguments keep their order: arg fills the first slot, arg2 the second, and the third is
     * null.
     */
    public final void logWithTwoArgs(String message, Object arg, Object arg2) {
        logger.log(level, isDebug, isVerbose, message, arg, arg2, null);
    }

    public final void logWithArg(String message, Object arg) {
        logger.log(level, isDebug, isVerbose, message, arg, null, null);
    }

    public final void logWithThreeArgs(String message, Object arg, Object arg2, Object arg3) {
        logger.log(level, isDebug, isVerbose, message, arg, arg2, arg3);
    }

    // The same calls under the overloads the engine uses.
    public final void log(String message, Object arg) {
        logWithArg(message, arg);
    }

    public final void log(String message, Object arg, Object arg2) {
        logWithTwoArgs(message, arg, arg2);
    }

    /**
     * All fields are final, so logging at another level or with other flags needs another
     * instance.
     */
    public LeveledLogger(MeasurementLogger logger, int level, boolean isDebug, boolean isVerbose) {
        this.logger = logger;
        this.level = level;
        this.isDebug = isDebug;
        this.isVerbose = isVerbose;
    }
}
