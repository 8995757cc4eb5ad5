/*
 * Handles uncaught thread exceptions by passing each throwable, with the tag given at
 * construction, to the error logger of the MeasurementCore behind its worker. The method is
 * synchronized, so concurrent failures are logged one at a time.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.MeasurementWorker;

public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String tag;

    public final MeasurementWorker source;

    public ExceptionLogger(MeasurementWorker source, String tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        ((MeasurementCore) this.source.host).getLogger().errorLogger.logWithArg(this.tag, th);
    }
}
