/*
 * Deferred event-logging call: the constructor captures origin, name, parameters, two booleans and
 * an optional timestamp. TimedTask.run later calls execute, which forwards all of them to the
 * context's MeasurementService. Error reporting is switched on in the superclass, so failures are
 * passed to the context's handler with reporting enabled.
 */
package app.measurement.proto;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class LogEventTask extends TimedTask
{
    public final AppMeasurementContext context;
    public final boolean authenticated;
    public final boolean internal;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final Long timestamp;

    public LogEventTask(AppMeasurementContext context, Long timestamp, String origin, String name, Bundle bundle,
                        boolean authenticated, boolean internal)
    {
        super(context, true);
        this.context = context;
        this.timestamp = timestamp;
        this.origin = origin;
        this.name = name;
        this.params = bundle;
        this.authenticated = authenticated;
        this.internal = internal;
    }

    @Override
    public final void execute()
            throws RemoteException
    {
        long eventTime;
        Long ts = this.timestamp;
        // A null timestamp means the task's creation time is used, so an event that is queued and
        // run later still carries the time it was logged.
        if (ts == null) {
            eventTime = this.createTimeMillis;
        } else {
            eventTime = ts.longValue();
        }

        MeasurementService service = this.context.service;
        Objects.requireNonNull(service, "null reference");
        service.logEvent(this.origin, this.name, this.params, this.authenticated, this.internal, eventTime);
    }
}
