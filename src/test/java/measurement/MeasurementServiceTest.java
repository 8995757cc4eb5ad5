/*
 * Drives the analytics engine only through the binder that binding AppMeasurementService returns,
 * then checks the engine's SQLite tables, its upload queue and the collection server for the
 * effects. Binder calls hand work to the engine's worker thread, so each test calls settle() or
 * onWorker() before it reads, and the reads also run on that worker through onWorker(). One
 * CollectionServer serves the whole class: it records uploads, answers with uploadStatus and
 * serves configs. Because that state outlives a test, the upload tests clear uploads and set the
 * status first. Before every test, start() clears the engine singleton and binds again.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.measurement.AppFieldSet;
import app.measurement.AppMetadata;
import app.measurement.AppRecord;
import app.measurement.BundleCodec;
import app.measurement.ConditionalProperty;
import app.measurement.EventParams;
import app.measurement.MeasurementServiceImpl;
import app.measurement.UserAttributeParcel;
import app.measurement.proto.Audience;
import app.measurement.proto.ConfigEntry;
import app.measurement.proto.Event;
import app.measurement.proto.EventBundle;
import app.measurement.proto.MeasurementConfig;
import app.measurement.proto.PropertyFilter;
import com.google.android.gms.measurement.AppMeasurementService;
import server.CollectionServer;

/** The analytics engine's jobs, reached through the measurement service's binder as a client reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {
    /**
     * Put into every AppMetadata and into each config built below, so configs that are stored or
     * served carry the same id as the app's events.
     */
    private static final String GMP_APP_ID = "1:1234:android:abcd";
    /**
     * Static and shared by every test, so its uploadStatus, uploads and configs carry over from
     * one test to the next.
     */
    private static CollectionServer server;
    private MeasurementServiceImpl binder;
    private MeasurementService engine;
    private String appId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CollectionServer();
        // start() returns the server's address, which is published as the measurement.url system
        // property before any test binds the service.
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
        // metadata() copies versionName and versionCode from this package info, so the version is
        // fixed here before any metadata is built.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(appId).versionName = "1.0";
        // Clears the static singleton so that this test's bind does not pick up the engine of an
        // earlier test.
        MeasurementService.instance = null;
        binder = bind();
        engine = binder.engine;
        // An empty job that returns only once the worker has got past whatever binding queued, so
        // every test starts from an initialized engine.
        onWorker(() -> null);
    }

    private static MeasurementServiceImpl bind() {
        // setupService creates the service and runs its onCreate; the IBinder from onBind is cast
        // to the in-process implementation so tests can call it and reach its engine field
        // directly.
        return (MeasurementServiceImpl) Robolectric.setupService(AppMeasurementService.class).onBind(new Intent());
    }

    /**
     * Runs job on the engine's worker thread and blocks for it. The first get() waits until the
     * posted task has run. The second returns the job's value or throws its failure wrapped in
     * ExecutionException, so a failing query fails the test.
     */
    private <T> T onWorker(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        engine.getThreadGuard().post(task).get();
        return task.get();
    }

    private AppMetadata metadata(long launchTime) throws Exception {
        return metadata(appId, launchTime, "G1");
    }

    /**
     * Builds the metadata a client would send: the given package name and consent string, the
     * fixed GMP app id and launchTime. The version is always read from this app's own package
     * info, even when packageName names another app, as in the refused-package test. Every other
     * field is a fixed value.
     */
    private AppMetadata metadata(String packageName, long launchTime, String consent) throws Exception {
        android.content.pm.PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(appId, 0);
        return new AppMetadata(packageName, GMP_APP_ID, app.versionName, "store", 1L, 0L, null, true, false, app.versionCode, "token", 0L, launchTime, 0, true, false, null, null, 0L, null, null, consent);
    }

    /** Waits until the worker has run what the binder handed it. */
    private void settle() throws Exception {
        onWorker(() -> null);
    }

    private long count(String sql, String... args) throws Exception {
        // Reads a single number through the engine's own database helper on the worker thread.
        return onWorker(() -> engine.database.queryLong(sql, args, -1L));
    }

    @Test
    public void startTaskOpensTheStoreOfTheOneEngine() throws Exception {
        // A second bind must hand back the engine already in use. The worker must have finished
        // initializing that engine and its store, a database file named google_app_measurement.db.
        assertSame(engine, bind().engine);
        assertTrue(onWorker(() -> engine.initialized));
        assertTrue(engine.database.initialized);
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("google_app_measurement.db").exists());
    }

    @Test
    public void loggedEventIsCountedAndStored() throws Exception {
        Bundle params = new Bundle();
        params.putLong("level", 5L);
        long now = System.currentTimeMillis();
        // The event's time is now, which the events table keeps as last_fire_timestamp; one log
        // gives one raw row and a daily count of 1.
        binder.logEvent(new BundleCodec("level_up", new EventParams(params), "app", now), metadata(now));
        settle();
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "level_up"));
        assertEquals(now, count("select last_fire_timestamp from events where app_id=? and name=?", appId, "level_up"));
        assertEquals(1L, count("select events from daily_counts where app_id=?", appId));
    }

    /**
     * Logs an event with no parameters and origin app at the given time, then waits for the worker
     * to store it.
     */
    private void log(String name, long time) throws Exception {
        binder.logEvent(new BundleCodec(name, new EventParams(new Bundle()), "app", time), metadata(time));
        settle();
    }

    private String text(String sql, String... args) throws Exception {
        return onWorker(() -> {
            // try-with-resources closes the cursor. No row gives null, and so does a row whose
            // first column is null, so callers can't tell the two apart.
            try (Cursor cursor = engine.database.getWritableDatabase().rawQuery(sql, args)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        });
    }

    @Test
    public void userPropertyIsSetAndRemoved() throws Exception {
        long now = System.currentTimeMillis();
        binder.setUserProperty(new UserAttributeParcel("favorite_food", now, "pizza", "app"), metadata(now));
        binder.setUserProperty(new UserAttributeParcel("other_food", now, "soup", "other"), metadata(now));
        settle();
        // Only favorite_food comes back: the query names origin app and the name prefix favorite,
        // and other_food matches neither.
        List<UserAttributeParcel> found = binder.getUserProperties("app", "favorite", false, metadata(now));
        assertEquals(1, found.size());
        assertEquals("pizza", found.get(0).getValue());
        // A null value removes the property; the check below passes whether the row is deleted or
        // only its value is nulled.
        binder.setUserProperty(new UserAttributeParcel("favorite_food", now, null, "app"), metadata(now));
        settle();
        assertNull(text("select value from user_attributes where app_id=? and name=?", appId, "favorite_food"));
    }

    @Test
    public void conditionalPropertyIsTriggeredByItsEventAndCleared() throws Exception {
        long now = System.currentTimeMillis();
        BundleCodec triggered = new BundleCodec("plan_set", new EventParams(new Bundle()), "app", now);
        // Property plan=gold is created now, inactive, and waits for the event purchase, with
        // plan_set as the event to log once it is triggered.
        ConditionalProperty property = new ConditionalProperty(appId, "app", new UserAttributeParcel("plan", now, "gold", "app"), now, false, "purchase", null, 60000L, triggered, 3600000L, null);
        binder.setConditionalUserProperty(property, metadata(now));
        settle();
        assertEquals("plan", binder.getConditionalUserProperties("app", "pl", metadata(now)).get(0).userProperty.name);
        // Until purchase is logged, the property stays inactive (0) and no user attribute exists.
        assertEquals(0L, count("select active from conditional_properties where app_id=? and name=?", appId, "plan"));
        assertNull(text("select value from user_attributes where app_id=? and name=?", appId, "plan"));

        // purchase at now+1000 ms triggers it: active turns to 1, plan becomes gold, and plan_set
        // is stored as a raw event.
        log("purchase", now + 1000L);
        assertEquals(1L, count("select active from conditional_properties where app_id=? and name=?", appId, "plan"));
        assertEquals("gold", text("select value from user_attributes where app_id=? and name=?", appId, "plan"));
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "plan_set"));

        // Setting the same name with a null value and no trigger clears it: the active read gives
        // -1 and the user attribute is gone.
        binder.setConditionalUserProperty(new ConditionalProperty(appId, "app", new UserAttributeParcel("plan", now, null, "app"), now + 2000L, false, null, null, 0L, null, 0L, null), metadata(now));
        settle();
        assertEquals(-1L, count("select active from conditional_properties where app_id=? and name=?", appId, "plan"));
        assertNull(text("select value from user_attributes where app_id=? and name=?", appId, "plan"));
    }

    @Test
    public void firstLaunchStoresFirstOpen() throws Exception {
        long now = System.currentTimeMillis();
        // A launch on a fresh store records the first-open event _f and the _fot user attribute.
        binder.onAppLaunch(metadata(now));
        settle();
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "_f"));
        assertNotNull(text("select value from user_attributes where app_id=? and name=?", appId, "_fot"));
    }

    @Test
    public void consentSettingsAreStoredAndReadBack() throws Exception {
        // The consent string G110 is stored verbatim in consent_settings.
        binder.setConsent(metadata(appId, System.currentTimeMillis(), "G110"));
        settle();
        assertEquals("G110", text("select consent_state from consent_settings where app_id=?", appId));
        // Clearing the per-package cache makes getConsentSettings read the stored row back, so the
        // grants below come from the database.
        engine.appFieldsByPackage.clear();
        AppFieldSet consent = onWorker(() -> engine.getConsentSettings(appId));
        assertTrue(consent.isAdStorageGranted());
        assertTrue(!consent.isAnalyticsStorageGranted());
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 200 times with 50 ms sleeps, about 10 seconds, then checks once more so that
        // a timeout fails with an assertion.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Test
    public void bundledEventsAreUploadedAndLeaveTheQueue() throws Exception {
        // A 204 status makes the server accept the upload; uploads left by earlier tests are
        // cleared because the server is shared.
        server.uploadStatus = 204;
        server.uploads.clear();
        long now = System.currentTimeMillis();
        log("level_up", now);
        // Bundling moves the raw event into one queue row and empties raw_events.
        assertTrue(onWorker(() -> engine.processEventBundle(null, now)));
        assertEquals(1L, count("select count(1) from queue where app_id=?", appId));
        assertEquals(0L, count("select count(1) from raw_events where app_id=?", appId));

        // The upload starts on the worker but completes elsewhere, so the checks below poll with
        // waitFor.
        onWorker(() -> {
            engine.uploadEvents();
            return null;
        });
        waitFor(() -> server.uploads.size() == 1);
        Event sent = server.uploads.get(0).getBundle(0).getEvent(0);
        assertEquals("level_up", sent.getName());
        // After success the queue row is deleted and pendingIds is back to null.
        waitFor(() -> count("select count(1) from queue where app_id=?", appId) == 0L);
        assertNull(engine.pendingIds);
    }

    @Test
    public void theUploadJobTheEngineSchedulesSendsTheStoredEvents() throws Exception {
        server.uploadStatus = 204;
        server.uploads.clear();
        log("level_up", System.currentTimeMillis());
        Context context = RuntimeEnvironment.getApplication();
        // As the host does: the job's service must be declared with BIND_JOB_SERVICE, and is started with the job's extras.
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(JobService.PERMISSION_BIND, context.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        JobService service = Robolectric.setupService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class));
        // A true result from onStartJob means the work goes on after the call returns; the job's
        // finished state is polled after the upload arrives.
        assertTrue(service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null)));
        waitFor(() -> server.uploads.size() == 1);
        assertEquals("level_up", server.uploads.get(0).getBundle(0).getEvent(0).getName());
        waitFor(() -> Shadows.shadowOf(service).getIsJobFinished());
    }

    @Test
    public void aPropertyFilterOnASetPropertyIsMet() throws Exception {
        server.uploadStatus = 204;
        server.uploads.clear();
        // Audience 9 holds one property filter, id 1, on the plan property, which is set to gold
        // just below before an event is logged.
        Audience audience = Audience.newBuilder().setId(9).addPropertyFilter(PropertyFilter.newBuilder().setFilterId(1).setPropertyName("plan").build()).build();
        byte[] config = MeasurementConfig.newBuilder().setGmpAppId(GMP_APP_ID).addAudiences(audience).build().toByteArray();
        long now = System.currentTimeMillis();
        binder.setUserProperty(new UserAttributeParcel("plan", now, "gold", "app"), metadata(now));
        log("level_up", now);
        onWorker(() -> {
            // The config is stored directly, without a server fetch, before uploading, so the
            // audience is evaluated along with the queued event.
            engine.uploadConfig.storeConfig(appId, config, null);
            engine.uploadEvents();
            return null;
        });
        waitFor(() -> server.uploads.size() == 1);
        // Filter 1 is met: bit 1 of the audience's results.
        assertEquals(Arrays.asList(2L), server.uploads.get(0).getBundle(0).getAudience(0).getBundle().getIdsList());
    }

    @Test
    public void failedUploadKeepsTheRowsAndBacksOff() throws Exception {
        // A 503 status makes the server refuse the upload.
        server.uploadStatus = 503;
        server.uploads.clear();
        long now = System.currentTimeMillis();
        log("level_up", now);
        onWorker(() -> {
            engine.processEventBundle(null, now);
            engine.uploadEvents();
            return null;
        });
        waitFor(() -> server.uploads.size() == 1);
        // The queue row survives with retry_count raised to 1, and backoffTime becomes positive.
        waitFor(() -> count("select retry_count from queue where app_id=?", appId) == 1L);
        assertTrue(engine.backoffTime > 0L);
        // Restores the success status on the shared server for tests that don't set it, such as
        // the offline test.
        server.uploadStatus = 204;
    }

    @Test
    public void fetchedConfigIsStoredAndResetClearsTheApp() throws Exception {
        // A config at version 7 with one entry, which the server serves under the GMP app id.
        MeasurementConfig config = MeasurementConfig.newBuilder().setVersion(7L).setGmpAppId(GMP_APP_ID)
                .addEntries(ConfigEntry.newBuilder().setKey("measurement.upload.blacklist_public").setValue("1").build()).build();
        server.configs.put(GMP_APP_ID, config.toByteArray());
        long now = System.currentTimeMillis();
        log("level_up", now);
        onWorker(() -> {
            AppRecord app = engine.database.getApp(appId);
            // fetchConfig starts on the worker but finishes asynchronously, so fetchInProgress,
            // read on the worker, is polled until it drops.
            engine.fetchConfig(app);
            return null;
        });
        waitFor(() -> onWorker(() -> !engine.fetchInProgress));
        assertEquals("1", onWorker(() -> engine.uploadConfig.getConfigValue(appId, "measurement.upload.blacklist_public")));
        assertEquals(CollectionServer.LAST_MODIFIED, text("select config_last_modified_time from apps where app_id=?", appId));

        // resetData clears the app's stored data, so the level_up logged earlier is gone.
        binder.resetData(metadata(now));
        settle();
        assertEquals(0L, count("select count(1) from raw_events where app_id=? and name=?", appId, "level_up"));
    }

    @Test
    public void invalidUserPropertyNameIsReportedAsAnErrorEvent() throws Exception {
        long now = System.currentTimeMillis();
        log("level_up", now);
        // A name that starts with a digit is rejected: no attribute row is written, and an _err
        // event is logged instead.
        binder.setUserProperty(new UserAttributeParcel("9lives", now, "yes", "app"), metadata(now));
        settle();
        assertNull(text("select value from user_attributes where app_id=? and name=?", appId, "9lives"));
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "_err"));
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheReceiverWaits() throws Exception {
        server.uploads.clear();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves the engine with no active network.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        long now = System.currentTimeMillis();
        log("level_up", now);
        onWorker(() -> {
            engine.processEventBundle(null, now);
            engine.uploadEvents();
            return null;
        });
        // With no network the engine sends nothing. It keeps the queue row, leaves pendingIds null
        // and registers its network receiver instead.
        assertTrue(engine.getNetworkReceiver().registered);
        assertNull(engine.pendingIds);
        assertEquals(1L, count("select count(1) from queue where app_id=?", appId));
        assertTrue(server.uploads.isEmpty());
    }

    @Test
    public void conditionalPropertiesTimeOutAndExpireWithTheirEvents() throws Exception {
        long now = System.currentTimeMillis();
        BundleCodec timedOut = new BundleCodec("trial_timed_out", new EventParams(new Bundle()), "app", now);
        BundleCodec expired = new BundleCodec("plan_expired", new EventParams(new Bundle()), "app", now);
        // trial waits for purchase, with a 1000 ms trigger timeout and trial_timed_out as its
        // timed-out event. plan has no trigger, so it applies at once, with a 1000 ms time to live
        // and plan_expired as its expiry event.
        binder.setConditionalUserProperty(new ConditionalProperty(appId, "app", new UserAttributeParcel("trial", now, "on", "app"), now, false, "purchase", timedOut, 1000L, null, 0L, null), metadata(now));
        binder.setConditionalUserProperty(new ConditionalProperty(appId, "app", new UserAttributeParcel("plan", now, "gold", "app"), now, false, null, null, 0L, null, 1000L, expired), metadata(now));
        settle();
        assertEquals("gold", text("select value from user_attributes where app_id=? and name=?", appId, "plan"));

        // An event 5000 ms after creation passes both 1000 ms limits. Both rows go, plan is unset,
        // and each property's own event is stored.
        log("level_up", now + 5000L);
        assertEquals(0L, count("select count(1) from conditional_properties where app_id=?", appId));
        assertNull(text("select value from user_attributes where app_id=? and name=?", appId, "plan"));
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "trial_timed_out"));
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "plan_expired"));
    }

    @Test
    public void aPackageTheCallerDoesNotOwnIsRefused() throws Exception {
        try {
            // The refusal is a SecurityException thrown from the binder call itself.
            binder.logEvent(new BundleCodec("level_up", new EventParams(new Bundle()), "app", 1L), metadata("com.other.app", 1L, "G1"));
            fail("accepted another app's package");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void logAndBundleLogsTheEventAndAnswersItsBundle() throws Exception {
        long now = System.currentTimeMillis();
        // Launching first stores the app's record, whose instance id is compared below.
        binder.onAppLaunch(metadata(now));
        settle();
        // Returns the serialized EventBundle that holds the new event, and the event is also
        // stored as a raw row.
        byte[] bytes = binder.logEventAndBundle(new BundleCodec("share", new EventParams(new Bundle()), "app", now), appId);
        assertEquals("share", EventBundle.newBuilder().mergeFrom(bytes).build().getEvent(0).getName());
        assertEquals(1L, count("select count(1) from raw_events where app_id=? and name=?", appId, "share"));
        String instanceId = binder.getAppInstanceId(metadata(now));
        assertNotNull(instanceId);
        assertEquals(onWorker(() -> engine.database.getApp(appId).getAppInstanceId()), instanceId);
    }
}
