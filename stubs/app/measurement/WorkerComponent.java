/* Stand-in for the analytics SDK's host-owned component that runs on the worker (missing from the first commit). */
package app.measurement;

import com.google.android.gms.measurement.internal.CoB_2;

public class WorkerComponent
{
    public final CoB_2 host;

    public WorkerComponent(CoB_2 host)
    {
        this.host = host;
    }

    public final void assertOnWorker()
    {
        host.coU().AUZ();
    }
}
