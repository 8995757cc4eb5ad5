/* Stand-in for an analytics SDK internal (not in the tree): the client core's event component, counted among the core's components. */
package measurement;

import app.measurement.BaseInitializer;

import com.google.android.gms.measurement.internal.MeasurementCore;

public final class EventComponent extends BaseInitializer {
    public EventComponent(MeasurementCore owner) {
        super(owner);
    }

    @Override
    public boolean canInitialize() {
        return false;
    }
}
