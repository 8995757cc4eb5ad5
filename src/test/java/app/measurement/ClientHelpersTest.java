/*
 * Tests DelayedTask, BaseInitializer and ResourceUtils against a client MeasurementCore. A
 * DelayedTask is timed on the Robolectric main looper, whose clock the test advances by hand, and
 * its run method is then carried over to the core's worker thread. Flushing the worker after each
 * clock step lets the test see whether the task has run.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import com.google.android.gms.measurement.internal.MeasurementCore;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClientHelpersTest {

    private final MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication(), false);

    @Test
    public void delayedTaskRunsOnTheWorkerOnceItsDelayIsOver() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // The subclass records the thread it runs on; it stays null until the task fires.
        DelayedTask task = new DelayedTask(core) {
            @Override
            public void run() {
                ranOn.set(Thread.currentThread());
            }
        };
        task.schedule(1000L);
        // While the task is pending, scheduledTime holds a positive value.
        assertTrue(task.scheduledTime > 0);
        // Because the task is cancelled first, a full 1000 ms of clock must not run it.
        task.cancel();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        core.getWorker().post(() -> { }).get();
        assertNull(ranOn.get());

        task.schedule(1000L);
        // 999 ms of a 1000 ms delay is not enough; the final 1 ms fires it.
        ShadowLooper.idleMainLooper(999, java.util.concurrent.TimeUnit.MILLISECONDS);
        core.getWorker().post(() -> { }).get();
        assertNull(ranOn.get());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        core.getWorker().post(() -> { }).get();
        assertEquals(core.getWorker().workerThread, ranOn.get());
        // Once the task has run, scheduledTime goes back to 0.
        assertEquals(0L, task.scheduledTime);
    }

    @Test
    public void baseInitializerCountsItsOwnerInitializationsOnce() {
        // Constructing a component adds one to the core's componentCount.
        int made = core.componentCount;
        BaseInitializer component = new BaseInitializer(core) {
            @Override
            public boolean canInitialize() {
                return false;
            }
        };
        assertEquals(made + 1, core.componentCount);
        try {
            // checkInitialized throws until initialize has been called.
            component.checkInitialized();
            fail();
        } catch (IllegalStateException expected) {
        }
        component.initialize();
        component.checkInitialized();
        // initialize adds one to initializedComponentCount even though canInitialize returns false
        // here.
        assertEquals(1, core.initializedComponentCount.get());
        try {
            // A second initialize is rejected with this exact message.
            component.initialize();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Can't initialize twice", expected.getMessage());
        }
    }

    @Test
    public void resourceUtilsFindTheResourcePackageAndItsStrings() {
        Context app = RuntimeEnvironment.getApplication();
        // For the test app, the resource package is the app's own package name.
        String pkg = ResourceUtils.getResourcePackage(app);
        assertEquals(app.getPackageName(), pkg);
        assertEquals(app.getString(app.getApplicationInfo().labelRes), ResourceUtils.getStringResource("app_name", app.getResources(), pkg));
        // An unknown string name gives null rather than an exception.
        assertNull(ResourceUtils.getStringResource("no_such_string", app.getResources(), pkg));
    }
}
