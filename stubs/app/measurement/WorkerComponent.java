/* Stand-in for the analytics SDK's host-owned component that runs on the worker (missing from the first commit); the core's engagement component is one, timing the user's engagement with its tracker. */
package app.measurement;

import app.ads.EngagementTracker;
import com.google.android.gms.measurement.internal.CoB_2;

public class WorkerComponent
{
    public final CoB_2 host;
    public final EngagementTracker engagementTracker;

    public WorkerComponent(CoB_2 host)
    {
        this.host = host;
        this.engagementTracker = new EngagementTracker(this, host.coV.elapsedRealtime());
    }

    public final void assertOnWorker()
    {
        host.coU().checkOnWorker();
    }
}
