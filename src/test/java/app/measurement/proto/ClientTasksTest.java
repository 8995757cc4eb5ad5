/*
 * Checks that each client task makes one call on a MeasurementService, and that a failing service
 * or a disabled context still answers the task's callback. The service is a dynamic proxy. It
 * records the method name followed by the call's arguments, or throws RemoteException while
 * failing is set. This lets the tests read back the exact call each task made.
 */
package app.measurement.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class ClientTasksTest {

    private final List<Object[]> calls = new ArrayList<>();
    private boolean failing;

    private MeasurementService service() {
        return (MeasurementService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MeasurementService.class}, (proxy, method, args) -> {
                    if (failing) {
                        throw new RemoteException("service died");
                    }
                    // The method name goes first, so each recorded row reads as name and then
                    // arguments in order.
                    List<Object> call = new ArrayList<>(Arrays.asList(args));
                    call.add(0, method.getName());
                    calls.add(call.toArray());
                    return null;
                });
    }

    @Test
    public void tasksMakeTheirCallOnTheService() {
        AppMeasurementContext context = new AppMeasurementContext(service());
        Bundle params = new Bundle();
        new LogEventTask(context, 123L, "app", "_e", params, true, false).run();
        // The task's creation time, 123, is passed last, after the origin, the name, the bundle
        // and the two flags.
        assertArrayEquals(new Object[] {"logEvent", "app", "_e", params, true, false, 123L}, calls.get(0));

        UserPropertyTask property = new UserPropertyTask(context, "app", "_id", (Object) "u1", false);
        property.run();
        assertEquals("setUserProperty", calls.get(1)[0]);
        // The property value reaches the service wrapped in an ObjectWrapper, together with the
        // task's createTimeMillis.
        assertEquals("u1", ((ObjectWrapper) calls.get(1)[3]).value);
        assertEquals(property.createTimeMillis, calls.get(1)[5]);

        AdUnitTask exposure = new AdUnitTask(context, "unit-1");
        exposure.run();
        // The unit name is sent with the elapsed time that was captured when the task was made.
        assertArrayEquals(new Object[] {"beginAdUnitExposure", "unit-1", exposure.createElapsedMillis}, calls.get(2));

        Bundle saved = new Bundle();
        Bundle screen = new Bundle();
        saved.putBundle("com.google.app_measurement.screen_service", screen);
        saved.putString("other", "dropped");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Of the saved state, only the screen_service bundle is passed on, and the activity is
        // wrapped.
        new ActivityLifecycleTask(new ServiceWrapper(context), saved, activity).run();
        Bundle passed = (Bundle) calls.get(3)[2];
        assertEquals("onActivityCreated", calls.get(3)[0]);
        assertSame(activity, ((ObjectWrapper) calls.get(3)[1]).value);
        // The other key is dropped, and the screen bundle is passed as the same object.
        assertEquals(1, passed.size());
        assertSame(screen, passed.getBundle("com.google.app_measurement.screen_service"));

        new ActivityCallbackTask(context, params).run();
        // A task made from a bundle calls setConsent.
        assertEquals("setConsent", calls.get(4)[0]);
    }

    @Test
    public void failedOrDisabledCallsAnswerTheCallbackWithNull() {
        AppMeasurementContext context = new AppMeasurementContext(service());
        List<Bundle> answers = new ArrayList<>();
        ResultCallback callback = answers::add;

        // While the proxy throws, each of the four tasks still answers its callback once.
        failing = true;
        new AdUnitTask(context, callback).run();
        new UserPropertyTask(context, "app", null, false, callback).run();
        new ActivityLifecycleTask(context, "app", callback).run();
        new ActivityCallbackTask(context, callback).run();
        assertEquals(4, answers.size());

        failing = false;
        // A disabled context makes the task answer null without calling the service at all.
        context.disabled = true;
        new ActivityLifecycleTask(context, new Bundle(), callback).run();
        assertEquals(5, answers.size());
        assertNull(answers.get(4));
        assertTrue(calls.isEmpty());
    }
}
