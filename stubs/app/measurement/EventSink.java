/* Stand-in for the analytics SDK's host interface (missing from the first commit): what a delayed task reaches its host through. */
package app.measurement;

import android.content.Context;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.android.gms.measurement.internal.MeasurementWorker;

public interface EventSink
{
    Context getContext();

    Clock getClock();

    MeasurementLogger getLogger();

    MeasurementWorker getThreadGuard();

    app.ads.SystemInfo getSystemInfo();
}
