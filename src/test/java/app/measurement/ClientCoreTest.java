/*
 * Tests how ReferrerTracker stores a deep link and its retrieval time in the core's shared
 * preferences, and how ExceptionLogger reports uncaught errors. saveUri is run through the core's
 * worker, because a call from any other thread throws IllegalStateException. A core built with
 * true is used to check that no deep link is stored there.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.measurement.internal.MeasurementCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClientCoreTest {

    @Test
    public void referrerTrackerSavesTheDeepLinkAndItsTime() throws Exception {
        MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication(), false);
        ReferrerTracker tracker = new ReferrerTracker(core);
        SharedPreferences prefs = core.getPrefs().sharedPreferences;
        Bundle params = new Bundle();
        params.putString("gclid", "abc");

        // An empty parameter bundle stores nothing, so no timestamp is recorded.
        core.getWorker().post(() -> tracker.saveUri("", new Bundle())).get();
        assertFalse(tracker.hasTimestamp());
        core.getWorker().post(() -> tracker.saveUri("", params)).get();
        // The stored value is built from the parameters: one gclid gives auto?gclid=abc.
        assertEquals("auto?gclid=abc", prefs.getString("deep_link_uri", null));
        assertTrue(tracker.hasTimestamp());
        assertFalse(tracker.isTimestampExpired());

        // Moving the retrieval time 400000 ms into the past makes it expired, so the expiry window
        // is shorter than that.
        core.getPrefs().deepLinkRetrievalTime.set(System.currentTimeMillis() - 400000L);
        assertTrue(tracker.isTimestampExpired());

        // Called straight from the test thread rather than the worker, saveUri must throw.
        try {
            tracker.saveUri("", params);
            fail("saved off the worker thread");
        } catch (IllegalStateException expected) {
        }

        MeasurementCore service = new MeasurementCore(RuntimeEnvironment.getApplication(), true);
        // Preferences are cleared first, so the null below cannot come from an earlier write.
        service.getPrefs().sharedPreferences.edit().clear().commit();
        service.getWorker().post(() -> new ReferrerTracker(service).saveUri("/p", params)).get();
        assertNull(service.getPrefs().sharedPreferences.getString("deep_link_uri", null));
    }

    @Test
    public void exceptionLoggerWritesUncaughtErrorsToTheLog() {
        MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication(), false);
        // The handler logs the given prefix, then a colon, then the throwable's text, as an error
        // under the tag FA.
        new ExceptionLogger(core.getWorker(), "Thread death: Uncaught exception on worker thread")
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FA").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("Thread death: Uncaught exception on worker thread: "));
        assertTrue(item.msg.contains("boom"));
    }
}
