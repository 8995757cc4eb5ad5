/*
 * Stand-in for the analytics SDK's current-screen task (missing from the first commit) that the
 * measurement service's binder runs on the engine's worker: the screen a client reports becomes the
 * current screen of the service's core; a report without a screen class clears it.
 */
package app.ads;

import app.measurement.ActivityRecord;
import app.measurement.MeasurementServiceImpl;
import com.google.android.gms.measurement.internal.ScreenTracker;

public final class EventLogTask implements Runnable
{
    private final MeasurementServiceImpl service;
    private final String screenClass;
    private final String packageName;
    private final String screenName;
    private final long screenId;

    public EventLogTask(MeasurementServiceImpl service, String screenClass, String packageName, String screenName, long screenId)
    {
        this.service = service;
        this.screenClass = screenClass;
        this.packageName = packageName;
        this.screenName = screenName;
        this.screenId = screenId;
    }

    @Override
    public void run()
    {
        ScreenTracker screens = service.engine.core.getScreenTracker();
        screens.current = screenClass == null ? null : new ActivityRecord(screenId, screenName, screenClass);
        service.engine.getLogger().verboseLogger.logWithTwoArgs("Current screen of app", packageName, screenName);
    }
}
