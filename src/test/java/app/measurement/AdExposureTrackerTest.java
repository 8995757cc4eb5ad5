/*
 * Drives AdExposureTracker against a client MeasurementCore and checks which events reach the
 * frontend's recorded list once the core's worker has run its queued tasks. Begins and ends are
 * counted per ad unit name, and nothing is logged until every begin has a matching end. Logging
 * also needs a current screen from the screen tracker.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.MeasurementCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdExposureTrackerTest {

    private final MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication(), false);
    private final AdExposureTracker tracker = new AdExposureTracker(core);

    /**
     * Blocks until an empty task posted to the worker has run, so that tracker work queued ahead
     * of it is done before the asserts.
     */
    private void drainWorker() throws Exception {
        core.getWorker().post(() -> { }).get();
    }

    @Test
    public void endedExposuresLogTheUnitAndTheAdTimeWithTheScreen() throws Exception {
        core.getScreenTracker().current = new ActivityRecord(5L, "Home", "MainActivity");
        tracker.beginAdUnitExposure("unit", 1000L);
        tracker.beginAdUnitExposure("unit", 1500L);
        // This end only balances the second begin, so nothing is logged yet.
        tracker.endAdUnitExposure("unit", 3000L);
        drainWorker();
        assertTrue(core.getFrontend().events.isEmpty());

        tracker.endAdUnitExposure("unit", 4000L);
        drainWorker();
        assertEquals(2, core.getFrontend().events.size());
        Object[] unit = core.getFrontend().events.get(0);
        Bundle unitParams = (Bundle) unit[2];
        assertEquals("_xu", unit[1]);
        assertEquals("unit", unitParams.getString("_ai"));
        // 4000 minus the first begin at 1000 gives 3000, so the later begin at 1500 did not move
        // the start time.
        assertEquals(3000L, unitParams.getLong("_xt"));
        assertEquals("Home", unitParams.getString("_sn"));
        assertEquals(5L, unitParams.getLong("_si"));
        // A second event, _xa, follows the unit event and carries the same 3000 ms.
        assertEquals("_xa", core.getFrontend().events.get(1)[1]);
        assertEquals(3000L, ((Bundle) core.getFrontend().events.get(1)[2]).getLong("_xt"));
    }

    @Test
    public void shortOrScreenlessExposuresAreNotLogged() throws Exception {
        tracker.beginAdUnitExposure("", 0L);
        tracker.beginAdUnitExposure("a", 0L);
        drainWorker();
        // With no current screen nothing is logged, but the start of "a" moves to the end time,
        // 5000.
        tracker.endAllExposures(5000L);
        assertTrue(core.getFrontend().events.isEmpty());
        assertEquals(Long.valueOf(5000L), tracker.adUnitStartTimes.get("a"));

        // A screen with a null name is enough to allow logging.
        core.getScreenTracker().current = new ActivityRecord(1L, null, "Main");
        // Only 500 ms have passed since 5000, so nothing is logged, yet the start still moves to
        // 5500.
        tracker.endAllExposures(5500L);
        assertTrue(core.getFrontend().events.isEmpty());
        tracker.endAllExposures(7000L);
        assertEquals("_xu", core.getFrontend().events.get(0)[1]);
        // 7000 minus 5500 gives 1500, showing that the unlogged call at 5500 reset the start.
        assertEquals(1500L, ((Bundle) core.getFrontend().events.get(0)[2]).getLong("_xt"));
        assertEquals("_xa", core.getFrontend().events.get(1)[1]);
    }
}
