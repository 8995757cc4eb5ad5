/*
 * Holds one of two deferred measurement-service calls, selected by opcode in the constructor.
 * Opcode 0 begins ad-unit exposure for a string and passes createElapsedMillis; opcode 1 asks the
 * service to generate an event id into a ResultCallback. execute casts value according to opcode,
 * and onFailure answers the opcode 1 callback with null.
 */
package app.measurement.proto;

import android.os.RemoteException;

import java.util.Objects;

public final class AdUnitTask extends TimedTask {
    public final int opcode;
    public final AppMeasurementContext holder;
    public final Object value;

    @Override
    public final void execute() throws RemoteException {
        switch (this.opcode) {
            case 0:
                MeasurementService service = this.holder.service;
                Objects.requireNonNull(service, "null reference");
                Object value = this.value;
                service.beginAdUnitExposure((String) value, this.createElapsedMillis);
                return;
            // The default branch runs for opcode 1, the only other value the constructors set.
            default:
                service = this.holder.service;
                Objects.requireNonNull(service, "null reference");
                value = this.value;
                service.generateEventId((ResultCallback) value);
        }
    }

    @Override
    public void onFailure() {
        switch (this.opcode) {
            case 1:
                ((ResultCallback) this.value).onResult(null);
                return;
            default:
        }
    }

    public AdUnitTask(AppMeasurementContext serviceHolder, String str) {
        super(serviceHolder, true);
        this.opcode = 0;
        this.holder = serviceHolder;
        this.value = str;
    }

    public AdUnitTask(AppMeasurementContext serviceHolder, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.opcode = 1;
        this.holder = serviceHolder;
        this.value = resultCallback;
    }
}
