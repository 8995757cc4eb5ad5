/*
 * Carries one of four deferred calls to the measurement service, picked by the constructor used
 * and recorded in opcode. Each constructor stores the target in owner and the single argument in
 * value. execute later casts both back according to opcode and forwards the call, passing
 * createTimeMillis or createElapsedMillis where the service takes a time. onFailure answers only
 * the result-callback case with null, so a caller waiting on that callback still gets a reply.
 */
package app.measurement.proto;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import wrapper.ObjectWrapper;

public final class ActivityCallbackTask extends TimedTask {
    public final int opcode;
    public final Object owner;
    public final Object value;

    // The opcode chosen by the constructor selects which service call runs.
    @Override
    public final void execute() throws RemoteException {
        switch (this.opcode) {
            case 0:
                MeasurementService service = ((AppMeasurementContext) this.owner).service;
                // Throws NullPointerException if the holder has no service reference when the task
                // runs.
                Objects.requireNonNull(service, "null reference");
                service.setConsent((Bundle) this.value, this.createTimeMillis);
                return;
            case 1:
                service = ((AppMeasurementContext) this.owner).service;
                Objects.requireNonNull(service, "null reference");
                service.getCachedAppInstanceId((ResultCallback) this.value);
                return;
            case 2:
                service = ((AppMeasurementContext) this.owner).service;
                Objects.requireNonNull(service, "null reference");
                service.registerOnMeasurementEventListener((EventListener) this.value);
                return;
            default:
                // The default branch covers opcode 3, the only case whose owner is a
                // ServiceWrapper, so the service is reached through the wrapper's holder.
                service = ((ServiceWrapper) this.owner).holder.service;
                Objects.requireNonNull(service, "null reference");
                Activity activity = (Activity) this.value;
                // The activity is wrapped in ObjectWrapper before it is passed across the service
                // interface; this case passes createElapsedMillis rather than createTimeMillis.
                service.onActivityStopped(new ObjectWrapper(activity), this.createElapsedMillis);
        }

    }

    @Override
    public void onFailure() {
        switch (this.opcode) {
            // Only opcode 1 holds a callback that expects an answer; the other calls have nothing
            // to report back.
            case 1:
                ((ResultCallback) this.value).onResult(null);
                return;
            default:
        }
    }

    public ActivityCallbackTask(AppMeasurementContext serviceHolder, Bundle bundle) {
        super(serviceHolder, true);
        this.opcode = 0;
        this.owner = serviceHolder;
        this.value = bundle;
    }

    public ActivityCallbackTask(AppMeasurementContext serviceHolder, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.opcode = 1;
        this.owner = serviceHolder;
        this.value = resultCallback;
    }

    public ActivityCallbackTask(AppMeasurementContext serviceHolder, EventListener eventListener) {
        super(serviceHolder, true);
        this.opcode = 2;
        this.owner = serviceHolder;
        this.value = eventListener;
    }

    public ActivityCallbackTask(ServiceWrapper serviceWrapper, Activity activity) {
        // The superclass gets the wrapper's holder, while owner keeps the wrapper itself for the
        // default branch of execute.
        super(serviceWrapper.holder, true);
        this.opcode = 3;
        this.owner = serviceWrapper;
        this.value = activity;
    }
}
