/* Stand-in for the analytics SDK's engine helper (missing from the first commit): a component of the engine's host core. */
package app.measurement;

import com.google.android.gms.measurement.internal.COX_2;
import measurement.MeasurementService;

public final class ServiceHelper extends COX_2
{
    public ServiceHelper(MeasurementService engine)
    {
        super(engine.appContext);
    }
}
