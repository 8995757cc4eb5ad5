/* Stand-in for the analytics SDK's base of client trackers (missing from the first commit): a component of the client core. */
package app.measurement;

import com.google.android.gms.measurement.internal.HostedComponent;
import com.google.android.gms.measurement.internal.MeasurementCore;

public abstract class AdTrackerBase extends HostedComponent
{
    public AdTrackerBase(MeasurementCore core)
    {
        super(core);
    }
}
