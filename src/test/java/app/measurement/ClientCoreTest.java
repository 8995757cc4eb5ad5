package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.measurement.internal.CoB_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClientCoreTest {

    @Test
    public void referrerTrackerSavesTheDeepLinkAndItsTime() throws Exception {
        CoB_2 core = new CoB_2(RuntimeEnvironment.getApplication(), false);
        ReferrerTracker tracker = new ReferrerTracker(core);
        SharedPreferences prefs = core.NuE().sharedPreferences;
        Bundle params = new Bundle();
        params.putString("gclid", "abc");

        core.coU().post(() -> tracker.saveUri("", new Bundle())).get();
        assertFalse(tracker.hasTimestamp());
        core.coU().post(() -> tracker.saveUri("", params)).get();
        assertEquals("auto?gclid=abc", prefs.getString("deep_link_uri", null));
        assertTrue(tracker.hasTimestamp());
        assertFalse(tracker.isTimestampExpired());

        core.NuE().deepLinkRetrievalTime.set(System.currentTimeMillis() - 400000L);
        assertTrue(tracker.isTimestampExpired());

        try {
            tracker.saveUri("", params);
            fail("saved off the worker thread");
        } catch (IllegalStateException expected) {
        }

        CoB_2 service = new CoB_2(RuntimeEnvironment.getApplication(), true);
        service.NuE().sharedPreferences.edit().clear().commit();
        service.coU().post(() -> new ReferrerTracker(service).saveUri("/p", params)).get();
        assertNull(service.NuE().sharedPreferences.getString("deep_link_uri", null));
    }

    @Test
    public void exceptionLoggerWritesUncaughtErrorsToTheLog() {
        CoB_2 core = new CoB_2(RuntimeEnvironment.getApplication(), false);
        new ExceptionLogger(core.coU(), "Thread death: Uncaught exception on worker thread")
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FA").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("Thread death: Uncaught exception on worker thread: "));
        assertTrue(item.msg.contains("boom"));
    }
}
