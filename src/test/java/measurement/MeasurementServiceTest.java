package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.measurement.AppMetadata;
import app.measurement.BundleCodec;
import app.measurement.EventParams;
import server.CollectionServer;

/** The analytics engine's jobs, driven on its worker as the service binder does. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    private static final String GMP_APP_ID = "1:1234:android:abcd";
    private static CollectionServer server;
    private MeasurementService engine;
    private String appId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CollectionServer();
        System.setProperty("measurement.url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        appId = context.getPackageName();
        MeasurementService.instance = null;
        engine = MeasurementService.getInstance(context);
        onWorker(() -> null);
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        engine.getThreadGuard().NuE(task).get();
        return task.get();
    }

    private AppMetadata metadata(long launchTime) {
        return new AppMetadata(appId, GMP_APP_ID, "1.0", "store", 1L, 0L, null, true, false, 1L, "token", 0L, launchTime, 0, true, false, null, null, 0L, null, null, "G1");
    }

    private long count(String sql, String... args) throws Exception {
        return onWorker(() -> engine.database.queryLong(sql, args, -1L));
    }

    @Test
    public void startTaskOpensTheStore() throws Exception {
        assertTrue(onWorker(() -> engine.initialized));
        assertTrue(engine.database.initialized);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("google_app_measurement.db").exists());
    }

    @Test
    public void loggedEventIsCountedAndStored() throws Exception {
        Bundle params = new Bundle();
        params.putLong("level", 5L);
        long now = System.currentTimeMillis();
        onWorker(() -> {
            engine.handleEvent(new BundleCodec("level_up", new EventParams(params), "app", now), metadata(now));
            return null;
        });
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "level_up"));
        assertEquals(now, count("select last_fire_timestamp from events where app_id=? and name=?", appId, "level_up"));
        assertEquals(1L, count("select events from daily_counts where app_id=?", appId));
    }
}
