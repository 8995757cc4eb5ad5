/* Stand-in for the analytics SDK's host interface (missing from the first commit): what a delayed task reaches its host through. */
package app.measurement;

import android.content.Context;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.android.gms.measurement.internal.coV_2;

public interface EventSink
{
    Context getContext();

    Clock getClock();

    MeasurementLogger getLogger();

    coV_2 getThreadGuard();

    app.ads.SystemInfo getSystemInfo();
}
