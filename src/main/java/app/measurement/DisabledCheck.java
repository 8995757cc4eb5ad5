/*
 * A Checks variant whose isEnabled always reports false, passing its MeasurementService straight
 * to the parent constructor.
 */
package app.measurement;

import measurement.MeasurementService;

public final class DisabledCheck extends Checks {
    public DisabledCheck(MeasurementService eventProcessor) {
        super(eventProcessor);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
