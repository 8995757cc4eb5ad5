/*
 * Stand-in for the shrunk client-side measurement context the tasks run against: the measurement service
 * once bound, a disabled switch, and an error handler that writes failures to the log.
 */
package app.measurement.proto;

import android.util.Log;

public final class AppMeasurementContext
{
    public volatile boolean disabled;
    public volatile MeasurementService service;

    public AppMeasurementContext(MeasurementService service)
    {
        this.service = service;
    }

    public void handleException(Exception e, boolean fatal, boolean report)
    {
        if (report) {
            Log.w("FA", "Error with data collection. Data lost.", e);
        }
        if (fatal) {
            disabled = true;
        }
    }
}
