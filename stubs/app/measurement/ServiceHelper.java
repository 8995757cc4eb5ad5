/* Stand-in for the analytics SDK's engine helper (missing from the first commit): a component of the engine's host core. */
package app.measurement;

import com.google.android.gms.measurement.internal.HostedComponent;
import measurement.MeasurementService;

public final class ServiceHelper extends HostedComponent
{
    public ServiceHelper(MeasurementService engine)
    {
        super(engine.core);
    }
}
