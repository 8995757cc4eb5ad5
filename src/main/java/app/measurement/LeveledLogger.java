package app.measurement;

import com.google.android.gms.measurement.internal.CoY_2;

/**
 * Level and both flags are fixed at construction. Each method fills unused argument slots with
 * null, up to three arguments.
 */
public final class LeveledLogger {
    public final int level;
    public final boolean isDebug;
    public final boolean isVerbose;
    public final CoY_2 logger;

    public final void log(String message) {
        logger.nUH(level, isDebug, isVerbose, message, null, null, null);
    }

    public final void logWithTwoArgs(String message, Object arg, Object arg2) {
        logger.nUH(level, isDebug, isVerbose, message, arg, arg2, null);
    }

    public final void logWithArg(String message, Object arg) {
        logger.nUH(level, isDebug, isVerbose, message, arg, null, null);
    }

    public final void logWithThreeArgs(String message, Object arg, Object arg2, Object arg3) {
        logger.nUH(level, isDebug, isVerbose, message, arg, arg2, arg3);
    }

    // The same calls under the shrunk names and overloads the engine uses.
    public final void aux(String message) {
        log(message);
    }

    public final void Aux(String message, Object arg) {
        logWithArg(message, arg);
    }

    public final void aUx(String message, Object arg, Object arg2) {
        logWithTwoArgs(message, arg, arg2);
    }

    public final void AUZ(String message, Object arg, Object arg2, Object arg3) {
        logWithThreeArgs(message, arg, arg2, arg3);
    }

    public final void log(String message, Object arg) {
        logWithArg(message, arg);
    }

    public final void log(String message, Object arg, Object arg2) {
        logWithTwoArgs(message, arg, arg2);
    }

    public LeveledLogger(CoY_2 logger, int level, boolean isDebug, boolean isVerbose) {
        this.logger = logger;
        this.level = level;
        this.isDebug = isDebug;
        this.isVerbose = isVerbose;
    }
}
