/*
 * Checks that Flags.SERVICE_LIMIT refreshes from the FlagContext of the measurement package only
 * when it is read off the main thread. On the Robolectric main thread it keeps the value that was
 * last read.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import app.measurement.proto.FlagContext;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagTest {

    @Test
    public void flagsRefreshFromTheirSuppliersOffTheMainThreadOnly() throws Exception {
        // A null argument returns the flag's current value, 0 before any refresh; a non-null
        // argument is returned as given.
        assertEquals(Long.valueOf(0L), Flags.SERVICE_LIMIT.get(null));
        assertEquals(Long.valueOf(7L), Flags.SERVICE_LIMIT.get(7L));

        FlagContext.forPackage("com.google.android.gms.measurement").values.put("measurement.service.value", 9L);
        // The new 9 is ignored on the main thread.
        assertEquals(Long.valueOf(0L), Flags.SERVICE_LIMIT.get(null));

        ExecutorService worker = Executors.newSingleThreadExecutor();
        assertEquals(Long.valueOf(9L), worker.submit(() -> Flags.SERVICE_LIMIT.get(null)).get());
        FlagContext.forPackage("com.google.android.gms.measurement").values.put("measurement.service.value", 11L);
        // The main thread sees the 9 last read by the worker, not the new 11.
        assertEquals(Long.valueOf(9L), Flags.SERVICE_LIMIT.get(null));
        assertEquals(Long.valueOf(11L), worker.submit(() -> Flags.SERVICE_LIMIT.get(null)).get());
        worker.shutdown();
    }
}
