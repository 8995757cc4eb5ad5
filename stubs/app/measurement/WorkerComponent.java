/* Stand-in for the analytics SDK's host-owned component that runs on the worker (missing from the first commit); the core's engagement component is one, timing the user's engagement with its tracker. */
package app.measurement;

import app.ads.EngagementTracker;
import com.google.android.gms.measurement.internal.MeasurementCore;

public class WorkerComponent
{
    public final MeasurementCore host;
    public final EngagementTracker engagementTracker;

    public WorkerComponent(MeasurementCore host)
    {
        this.host = host;
        this.engagementTracker = new EngagementTracker(this, host.clock.elapsedRealtime());
    }

    public final void assertOnWorker()
    {
        host.getWorker().checkOnWorker();
    }
}
