/*
 * Carries one of two deferred user-property calls to the measurement service, chosen by the
 * constructor used and stored in opcode. Opcode 0 reads user properties for origin and name and
 * delivers them to the ResultCallback kept in value. Opcode 1 sets a property, wrapping value in
 * ObjectWrapper and passing createTimeMillis. flag is forwarded unchanged in both cases. onFailure
 * answers only the opcode 0 callback, with null.
 */
package app.measurement.proto;

import android.os.RemoteException;

import java.util.Objects;

import wrapper.ObjectWrapper;

public final class UserPropertyTask extends TimedTask {

    public final int opcode;
    public final AppMeasurementContext holder;
    public final Object value;
    public final String origin;
    public final String name;
    public final boolean flag;
    @Override
    public final void execute() throws RemoteException {
        switch (this.opcode) {
            case 0:
                AppMeasurementContext serviceHolder = this.holder;
                MeasurementService service = serviceHolder.service;
                Objects.requireNonNull(service, "null reference");
                service.getUserProperties(origin, name, flag, (ResultCallback) this.value);
                return;
            // The default branch is opcode 1, set by the constructor whose fourth argument is the
            // property value.
            default:
                service = this.holder.service;
                Objects.requireNonNull(service, "null reference");
                service.setUserProperty(origin, name, new ObjectWrapper(this.value), flag, this.createTimeMillis);
        }

    }

    @Override
    public void onFailure() {
        switch (this.opcode) {
            case 0:
                ((ResultCallback) this.value).onResult(null);
                return;
            default:
        }
    }

    public UserPropertyTask(AppMeasurementContext serviceHolder, String str, String str2, Object object, boolean z) {
        super(serviceHolder, true);
        // The two constructors order their arguments differently: here the object comes before the
        // boolean, while in the other the boolean comes before the callback.
        this.opcode = 1;
        this.holder = serviceHolder;
        this.origin = str;
        this.name = str2;
        this.value = object;
        this.flag = z;
    }

    public UserPropertyTask(AppMeasurementContext serviceHolder, String str, String str2, boolean z, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.opcode = 0;
        this.holder = serviceHolder;
        this.origin = str;
        this.name = str2;
        this.flag = z;
        this.value = resultCallback;
    }
}
