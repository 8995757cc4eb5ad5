/*
 * Runs TopicsSyncTask by hand against a TopicsSubscriber whose pending queue holds fake operations
 * and whose executor only records what is scheduled. Each test fills pending through send() and
 * runs a task. It then checks what was sent, the subscriber's syncScheduledOrRunning flag, the
 * latest wake lock, and the recorded retries with their delays in seconds. Recorded tasks never
 * run on their own, so a test runs a retry itself to follow the next step. Connectivity is
 * switched through the ConnectivityManager shadow.
 */
package welrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.messaging.Metadata;
import com.google.firebase.messaging.TopicsSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TopicsSyncTaskTest {

    /** Keeps what is scheduled, with its delay, instead of running it. */
    static class Recorder extends ScheduledThreadPoolExecutor {
        final List<Runnable> tasks = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();

        Recorder() {
            super(1);
        }

        @Override
        protected <V> RunnableScheduledFuture<V> decorateTask(Runnable r, RunnableScheduledFuture<V> f) {
            tasks.add(r);
            // The delay is kept in whole seconds, rounded: a 40 s schedule reads 40000 ms and is
            // stored as 40.
            delays.add(Math.round(f.getDelay(TimeUnit.MILLISECONDS) / 1000.0));
            // Cancelled so the pool never runs it; the test runs the recorded runnable itself.
            f.cancel(false);
            return f;
        }
    }

    Application app;
    Recorder executor;
    TopicsSubscriber topics;
    List<String> sent;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE);
        PackageInfo gms = new PackageInfo();
        // A package under the Play Services name makes those services count as installed; the last
        // test removes it.
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        executor = new Recorder();
        topics = new TopicsSubscriber(app, new Metadata(app), executor);
        sent = new ArrayList<>();
    }

    @After
    public void tearDown() {
        executor.shutdownNow();
    }

    void send(String topic, boolean ok) {
        // Each entry records its topic and reports success only when ok is true; a false result
        // leaves the entry pending.
        topics.pending.add(() -> sent.add(topic) && ok);
    }

    void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
        // Either a connected Wi-Fi network or no active network at all.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void syncSendsPendingTopicsUnderAWakeLock() {
        send("S!news", true);
        send("U!sport", true);
        // Both succeed: pending empties, the flag clears, the wake lock is released and nothing is
        // rescheduled.
        new TopicsSyncTask(topics, app, new Metadata(app), 30).run();
        assertEquals(2, sent.size());
        assertTrue(topics.pending.isEmpty());
        assertFalse(topics.syncScheduledOrRunning);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(executor.tasks.isEmpty());
    }

    @Test
    public void failedSyncRetriesWithDoublingDelay() {
        send("S!news", false);
        // A failure with delay 40 keeps the topic pending and the flag set, and schedules a retry
        // 40 s out that carries 80.
        new TopicsSyncTask(topics, app, new Metadata(app), 40).run();
        assertEquals(1, topics.pending.size());
        assertTrue(topics.syncScheduledOrRunning);
        assertEquals(40L, (long) executor.delays.get(0));
        TopicsSyncTask retry = (TopicsSyncTask) executor.tasks.get(0);
        assertEquals(80, retry.retryDelay);
        // Running that retry fails again and schedules the next after 80 s carrying 160, so each
        // run waits its own delay and doubles it for the next.
        retry.run();
        assertEquals(160, ((TopicsSyncTask) executor.tasks.get(1)).retryDelay);
        assertEquals(80L, (long) executor.delays.get(1));
    }

    @Test
    public void offlineSyncWaitsForConnectivity() {
        send("S!news", true);
        setConnected(false);
        TopicsSyncTask task = new TopicsSyncTask(topics, app, new Metadata(app), 30);
        // Offline, the task sends nothing and keeps the flag set while it waits for a connectivity
        // broadcast.
        task.run();
        assertTrue(sent.isEmpty());
        assertTrue(topics.syncScheduledOrRunning);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        // A broadcast that arrives while still offline schedules nothing.
        assertTrue(executor.tasks.isEmpty());
        setConnected(true);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        // Once connected, the same task object is scheduled with no delay, and its receiver is
        // unregistered.
        assertSame(task, executor.tasks.get(0));
        assertEquals(0L, (long) executor.delays.get(0));
        assertTrue(shadowOf(app).getReceiversForIntent(change).isEmpty());
    }

    @Test
    public void aHardErrorOrMissingPlayServicesStopsTheSync() {
        send("S!news", true);
        // This IOException is treated as a hard error: the sync stops after the first topic,
        // clears the flag and releases the wake lock, and the failed entry stays pending.
        topics.pending.add(() -> {
            throw new IOException("TOO_MANY_SUBSCRIBERS");
        });
        new TopicsSyncTask(topics, app, new Metadata(app), 30).run();
        assertEquals(1, sent.size());
        assertFalse(topics.syncScheduledOrRunning);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Without Play Services the task sends nothing, schedules no retry and leaves the flag
        // clear.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        new TopicsSyncTask(topics, app, new Metadata(app), 30).run();
        assertEquals(1, topics.pending.size());
        assertFalse(topics.syncScheduledOrRunning);
        assertTrue(executor.tasks.isEmpty());
    }
}
