/*
 * Packs one of five deferred measurement-service calls into a single task type. The constructor
 * used fixes opcode, and owner, value and extra hold the target and up to two arguments whose
 * types depend on that opcode. execute casts them back and forwards them: opcode 0 logs health
 * data, 1 performs an action, 2 asks for max user properties, 3 reports activity creation and 4
 * reports saved instance state. Opcodes 0 to 2 reach the service through an AppMeasurementContext
 * owner, and 3 and 4 through a ServiceWrapper's holder. onFailure replies null to the callbacks of
 * opcodes 1 and 2.
 */
package app.measurement.proto;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import wrapper.ObjectWrapper;

public final class ActivityLifecycleTask extends TimedTask {
    public final int opcode;
    public final Object owner;
    public final Object value;
    public final Object extra;

    @Override
    public final void execute() throws RemoteException {
        // Stays null unless opcode 3 receives a non-null saved-state bundle, so onActivityCreated
        // can be handed null.
        Bundle bundle = null;
        switch (this.opcode) {
            case 0:
                MeasurementService service = ((AppMeasurementContext) this.owner).service;
                Objects.requireNonNull(service, "null reference");
                String name = (String) this.value;
                Object extra = this.extra;
                // Only extra is wrapped as a real payload; the last two arguments are wrappers
                // around null.
                service.logHealthData(5, name, new ObjectWrapper(extra), new ObjectWrapper((Object) null), new ObjectWrapper((Object) null));
                return;
            case 1:
                service = ((AppMeasurementContext) this.owner).service;
                Objects.requireNonNull(service, "null reference");
                Object value = this.value;
                extra = this.extra;
                service.performAction((Bundle) value, (ResultCallback) extra, this.createTimeMillis);
                return;
            case 2:
                service = ((AppMeasurementContext) this.owner).service;
                Objects.requireNonNull(service, "null reference");
                value = this.value;
                extra = this.extra;
                service.getMaxUserProperties((String) value, (ResultCallback) extra);
                return;
            case 3:
                // Only the screen service bundle is passed on from the saved state.
                if ((Bundle) this.value != null) {
                    // A fresh bundle is built instead of forwarding the saved one, so every other
                    // key is dropped; a saved bundle without the key yields an empty bundle.
                    bundle = new Bundle();
                    if (((Bundle) this.value).containsKey("com.google.app_measurement.screen_service")) {
                        value = ((Bundle) this.value).get("com.google.app_measurement.screen_service");
                        // A value under the key that is not a Bundle is skipped, leaving the new
                        // bundle empty.
                        if (value instanceof Bundle) {
                            bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) value);
                        }
                    }
                }

                service = ((ServiceWrapper) this.owner).holder.service;
                Objects.requireNonNull(service, "null reference");
                Activity activity = (Activity) this.extra;
                service.onActivityCreated(new ObjectWrapper(activity), bundle, this.createElapsedMillis);
                return;
            // The default branch handles opcode 4, where value is the activity and extra is the
            // callback passed to onActivitySaveInstanceState.
            default:
                service = ((ServiceWrapper) this.owner).holder.service;
                Objects.requireNonNull(service, "null reference");
                activity = (Activity) this.value;
                service.onActivitySaveInstanceState(new ObjectWrapper(activity), (ResultCallback) this.extra, this.createElapsedMillis);
        }

    }

    @Override
    public void onFailure() {
        switch (this.opcode) {
            case 1:
                ((ResultCallback) this.extra).onResult(null);
                return;
            case 2:
                ((ResultCallback) this.extra).onResult(null);
                return;
            default:
        }
    }

    public ActivityLifecycleTask(AppMeasurementContext serviceHolder, String str, Object obj) {
        // Only this constructor passes false to the superclass; all the others pass true.
        super(serviceHolder, false);
        this.opcode = 0;
        this.owner = serviceHolder;
        this.value = str;
        this.extra = obj;
    }

    public ActivityLifecycleTask(AppMeasurementContext serviceHolder, Bundle bundle, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.opcode = 1;
        this.owner = serviceHolder;
        this.value = bundle;
        this.extra = resultCallback;
    }

    public ActivityLifecycleTask(AppMeasurementContext serviceHolder, String str, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.opcode = 2;
        this.owner = serviceHolder;
        this.value = str;
        this.extra = resultCallback;
    }

    public ActivityLifecycleTask(ServiceWrapper serviceWrapper, Bundle bundle, Activity activity) {
        super(serviceWrapper.holder, true);
        this.opcode = 3;
        this.owner = serviceWrapper;
        this.value = bundle;
        // Here value is the bundle and extra is the activity, the reverse of the opcode 4
        // constructor's layout.
        this.extra = activity;
    }


    public ActivityLifecycleTask(ServiceWrapper serviceWrapper, Activity activity, ResultCallback resultCallback) {
        super(serviceWrapper.holder, true);
        this.opcode = 4;
        this.owner = serviceWrapper;
        this.value = activity;
        this.extra = resultCallback;
    }
}
