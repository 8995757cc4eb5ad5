/*
 * Base for work run against an AppMeasurementContext: construction records wall-clock and
 * elapsed-realtime timestamps. run goes straight to onFailure when the context is disabled, and
 * otherwise calls execute.
 */
package app.measurement.proto;

import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Objects;

public abstract class TimedTask implements Runnable
{
    public final AppMeasurementContext context;
    public final long createTimeMillis;
    public final long createElapsedMillis;
    public final boolean reportsErrors;

    public TimedTask(AppMeasurementContext appMeasurementContext, boolean z)
    {
        this.context = appMeasurementContext;
        Objects.requireNonNull(appMeasurementContext);
        this.createTimeMillis = System.currentTimeMillis();
        this.createElapsedMillis = SystemClock.elapsedRealtime();
        this.reportsErrors = z;
    }

    public abstract void execute()
            throws RemoteException;

    @Override
    public final void run()
    {
        if (this.context.disabled) {
            onFailure();
            return;
        }

        // Any exception from execute goes to the context's handler with the reportsErrors choice
        // made at construction, and then onFailure runs; onFailure does nothing here unless a
        // subclass overrides it.
        try {
            execute();
        } catch (Exception e) {
            this.context.handleException(e, false, this.reportsErrors);
            onFailure();
        }
    }

    public void onFailure()
    {
    }
}
