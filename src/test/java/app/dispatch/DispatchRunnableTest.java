/*
 * Exercises app.dispatch.DispatchRunnable by building it with different argument pairs, each
 * selecting a different task, then asserting the side effects on real or proxied collaborators.
 * Measurement tests share one pattern: a MeasurementCore is created, a task is posted to its
 * worker, and get on the returned future blocks until the task finishes, so preferences and
 * frontend state can be read straight after. Ad, overlay and player tests mostly call run on the
 * test thread, except where the task itself hands work to another thread, executor or poster. Some
 * tests switch process-wide flags held by ServiceRegistry.INSTANCE.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.ClearableHolder;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdOverlay;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.SettableAdFuture;
import com.google.android.gms.internal.ads.JsEngine;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.AdTaskOwner;
import com.google.android.gms.internal.ads.HeldUpdateListeners;
import com.google.android.gms.internal.ads.InitState;
import com.google.android.gms.internal.ads.JsEngineLoad;
import com.google.android.gms.internal.ads.VideoPlayerAdapter;
import com.google.android.gms.internal.ads.ContentSnapshot;
import com.google.android.gms.internal.ads.ContentFetchTask;
import com.google.android.gms.internal.ads.UpdateListeners;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.IMeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import adcore.AdEventData;
import adcore.AdExecutor;
import adcore.AdUpdate;
import adcore.AdFlags;
import adcore.AdView;
import adcore.EventPoster;
import adcore.MessageForwarder;
import adcore.MessageRelay;
import adcore.OverlayConfigurer;
import adcore.OverlaySettings;
import adcore.PendingRequest;
import adcore.PlayerAdapter;
import adcore.PlayerHolder;
import adcore.RequestListener;
import adcore.VideoFormat;
import app.ads.ServiceRegistry;
import app.ads.MessageHandler;
import app.ads.MultiRoleAdapter;
import app.measurement.AppMetadata;
import app.measurement.ConfigSource;
import config.InitParams;
import ipc.RemoteServiceClient;
import ipc.RequestTracker;
import measurement.StartupConfig;

/** Kinds of app.dispatch.DispatchRunnable run their tasks: parcel pipes, the IPC timeout, the init-complete callback, the ad inspector, overlay and web view, content fetch, player events, hand-overs to listeners and executors, and the analytics client's start-up, default event parameters, app flag and measurement setting. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Robolectric application context; MeasurementCore instances built on it within one test share
     * the same stored preferences, which the start-up tests rely on when a second core reads what
     * the first one wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the start-up task on the core's worker and waits on its future, so by the time it
     * returns, the prefs, consent and first-open time are written. Null extras are passed straight
     * to InitParams, as two tests do.
     */
    private MeasurementCore start(MeasurementCore core, Bundle extras) throws Exception {
        core.getWorker().post(new DispatchRunnable(core, new StartupConfig(core.startTime, new InitParams(extras)))).get();
        return core;
    }

    @Test
    public void largeParcelPipesWriteLengthPrefixedAndCopyIntoTheDescriptor() throws Exception {
        // The overridden close records that the task closes the stream when it is done.
        final boolean[] closed = new boolean[1];
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // Only the last byte is non-zero, so a truncated or shifted copy fails the array
        // comparison.
        byte[] payload = new byte[300];
        payload[299] = 7;
        new DispatchRunnable(out, payload).run();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        // The output is a four-byte length of 300, read back with DataInputStream's matching int
        // format, followed by the payload bytes.
        assertEquals(300, in.readInt());
        byte[] read = new byte[300];
        in.readFully(read);
        assertArrayEquals(payload, read);
        assertTrue(closed[0]);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pipe.bin");
        byte[] data = new byte[2500];
        data[2499] = 9;
        // This overload copies an input stream into a descriptor opened for writing and creation;
        // the file is read back whole to confirm that every one of the 2500 bytes reached it.
        new DispatchRunnable(new ByteArrayInputStream(data), ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE)).run();
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void ipcTimeoutFailsOnlyAStillPendingRequest() {
        RequestTracker tracker = new RequestTracker();
        RemoteServiceClient request = new RemoteServiceClient(5);
        tracker.add(request);
        // Request 5 is registered with the tracker, so the timeout fails it with code 3, removes
        // it from pendingRequests, and the tracker reports idle.
        new DispatchRunnable(tracker, request).run();
        assertEquals(3, request.failure.code);
        assertNull(tracker.pendingRequests.get(5));
        assertTrue(tracker.idle);

        RemoteServiceClient answered = new RemoteServiceClient(6);
        // Request 6 was never added to the tracker, so the timeout finds nothing pending for it
        // and sets no failure.
        new DispatchRunnable(tracker, answered).run();
        assertNull(answered.failure);
    }

    @Test
    public void initCompleteHandsTheStatusToTheListener() {
        InitializationStatus status = new InitializationStatus();
        AtomicReference<InitializationStatus> heard = new AtomicReference<>();
        // heard::set serves as the init-complete listener; assertSame requires the very status
        // instance that InitState holds.
        new DispatchRunnable(new InitState(status), heard::set).run();
        assertSame(status, heard.get());
    }

    @Test
    public void startUpTakesConsentFromTheManifestOverTheInitExtrasAndPersistsFirstOpenOnce() throws Exception {
        // On the first run the only consent input is the init extras denying analytics storage;
        // the result is stored with source 30 and mirrored on the frontend.
        Bundle extras = new Bundle();
        extras.putString("analytics_storage", "denied");
        MeasurementCore core = start(new MeasurementCore(context, false), extras);
        assertEquals("G1-0", core.getPrefs().getConsent().serialize());
        assertEquals(30, core.getPrefs().sharedPreferences.getInt("consent_source", 0));
        assertEquals(core.getPrefs().getConsent(), core.getFrontend().consent);
        // First open is written on first start as the core's own start time.
        assertEquals(core.startTime, core.getPrefs().firstOpenTime.get());

        Bundle metaData = new Bundle();
        metaData.putBoolean("google_analytics_default_allow_ad_storage", false);
        // Metadata is installed through the package manager shadow before the second core starts,
        // so its start-up sees both sources; the stored consent then comes from the metadata, with
        // source -10.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        // First open is set to 1 so the second start can show that it keeps an existing value
        // rather than writing its own start time.
        core.getPrefs().firstOpenTime.set(1L);
        MeasurementCore again = start(new MeasurementCore(context, false), extras);
        assertEquals("G10-", again.getFrontend().consent.serialize());
        assertEquals(-10, again.getPrefs().sharedPreferences.getInt("consent_source", 0));
        assertEquals(1L, again.getPrefs().firstOpenTime.get());
    }

    @Test
    public void aNewGmpAppIdClearsThePreferencesButTheMeasurementSetting() throws Exception {
        MeasurementCore core = new MeasurementCore(context, true);
        // Each core is given a different app id; the change between the first and second start is
        // what triggers the reset.
        core.gmpAppIdOverride = "1:1:android:a";
        start(core, null);
        // Both values are written after the first start so that the second start's reset can be
        // seen acting on them.
        core.getPrefs().setMeasurementEnabled(false);
        core.getPrefs().appInstanceId.set("instance");
        MeasurementCore next = new MeasurementCore(context, true);
        next.gmpAppIdOverride = "1:2:android:b";
        start(next, null);
        // After the reset the instance id is gone, the measurement setting survives, first open
        // holds the new start time, and the new app id is stored.
        assertNull(next.getPrefs().appInstanceId.get());
        assertEquals(Boolean.FALSE, next.getPrefs().getMeasurementEnabled());
        assertEquals(next.startTime, next.getPrefs().firstOpenTime.get());
        assertEquals("1:2:android:b", next.getPrefs().sharedPreferences.getString("gmp_app_id", null));
    }

    @Test
    public void defaultParametersDropInvalidNamesAndTypesAndThoseBeyondTheLimitInNameOrder() throws Exception {
        MeasurementCore core = start(new MeasurementCore(context, true), null);
        Bundle params = new Bundle();
        // Keys p25 down to p00 are inserted in reverse so that which ones are kept depends on name
        // order, not insertion order.
        for (int i = 25; i >= 0; i--) {
            params.putLong(String.format("p%02d", i), i);
        }
        // Three more keys, one with a leading underscore, one int and one list of bundles; with
        // the 26 longs that is 29 entries, and the assertions show 25 are stored, p00 to p24,
        // while p25 is dropped as the last in name order.
        params.putString("_own", "x");
        params.putInt("count", 1);
        params.putParcelableArrayList("items", new ArrayList<>(Arrays.asList(new Bundle())));
        // The task runs on the worker and the test blocks, so stored parameters and logged events
        // are ready to read.
        core.getWorker().post(new DispatchRunnable(core.getFrontend(), params)).get();
        Bundle stored = core.getPrefs().defaultEventParameters.get();
        assertEquals(25, stored.size());
        assertEquals(24L, stored.getLong("p24"));
        assertFalse(stored.containsKey("p25"));
        List<Long> errors = new ArrayList<>();
        // Each recorded frontend event is an array whose third element is the parameter bundle;
        // its _err values come out as 27 and then 26.
        for (Object[] event : core.getFrontend().events) {
            errors.add(((Bundle) event[2]).getLong("_err"));
        }
        assertEquals(Arrays.asList(27L, 26L), errors);
    }

    /** An ad web view that records the calls made on it and answers overlay as its overlay. */
    private static AdWebView webView(List<Object> calls, AdOverlay overlay) {
        // The dynamic proxy records each method name followed by its arguments, and returns
        // overlay only for zzh, so a task that asks the view for its overlay receives one.
        return (AdWebView) Proxy.newProxyInstance(AdWebView.class.getClassLoader(), new Class<?>[] {AdWebView.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (args != null) {
                calls.addAll(Arrays.asList(args));
            }
            return method.getName().equals("zzh") ? overlay : null;
        });
    }

    @Test
    public void overlayAndWebViewTasksReachTheWindowThePageAndTheOverlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorDrawable background = new ColorDrawable(0xff00ff00);
        // The task sets the drawable as the background of the activity's window, checked through
        // the window shadow.
        new DispatchRunnable(new OverlayOwner(new zzl(activity)), background).run();
        assertSame(background, Shadows.shadowOf(activity.getWindow()).getBackgroundDrawable());

        JsEngine engine = new JsEngine(context, null);
        // The JS engine's page view must receive the markup as text/html load data.
        new DispatchRunnable(engine, "<html><body>ad</body></html>").run();
        assertEquals("<html><body>ad</body></html>", Shadows.shadowOf(engine.page.view).getLastLoadData().data);
        assertEquals("text/html", Shadows.shadowOf(engine.page.view).getLastLoadData().mimeType);

        List<Object> calls = new ArrayList<>();
        AdOverlay overlay = new AdOverlay();
        AdWebView view = webView(calls, overlay);
        JSONObject update = new JSONObject();
        // The active-view update goes out as a single callJsFunction call naming
        // AFMA_updateActiveView and passing the JSON object itself.
        new DispatchRunnable(view, update).run();
        assertEquals(Arrays.asList("callJsFunction", "AFMA_updateActiveView", update), calls);

        calls.clear();
        OverlayConfigurer configurer = new OverlayConfigurer();
        configurer.state.settings = new OverlaySettings();
        // The configurer task calls zzL and then zzh on the view; because the proxy answers zzh
        // with overlay, the settings handed over can be checked by identity.
        new DispatchRunnable(configurer, view).run();
        assertEquals(Arrays.asList("zzL", "zzh"), calls);
        assertSame(configurer.state.settings, overlay.settings);
    }

    @Test
    public void adInspectorRequestIsScheduledWhenEnabledElseReported() {
        List<Runnable> scheduled = new ArrayList<>();
        // Scheduled tasks are collected instead of run, so the test can inspect them.
        AdExecutor executor = new AdExecutor(scheduled::add);
        // Only unit-on is enabled, so the same kind of request takes the scheduled branch here and
        // the logged branch below.
        zzt.zzm().enable("unit-on");
        zzav enabled = new zzav(context, "unit-on", "r1");
        new DispatchRunnable(enabled, executor).run();
        assertEquals(1, scheduled.size());
        assertSame(enabled, ((tasks.AdDebugTask) scheduled.get(0)).request);
        // The scheduled task is an AdDebugTask carrying the request itself and mode 2.
        assertEquals(2, ((tasks.AdDebugTask) scheduled.get(0)).mode);

        // For a unit that is not enabled nothing new is scheduled, and a message ending with the
        // unit name is logged under the Ads tag.
        new DispatchRunnable(new zzav(context, "unit-off", "r2"), executor).run();
        assertEquals(1, scheduled.size());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.endsWith("not enabled for ad unit unit-off")));
    }

    @Test
    public void contentFetchQueuesANewSnapshotOfTheViewTreeOnce() {
        ContentFetchTask task = new ContentFetchTask();
        // A one-text view tree; the five words in the text give wordCount 5.
        LinearLayout tree = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText("breaking news about the weather");
        tree.addView(text);
        new DispatchRunnable(task, tree).run();
        assertEquals(1, task.queue.snapshots.size());
        ContentSnapshot snapshot = task.queue.snapshots.get(0);
        assertEquals("breaking news about the weather", snapshot.text.toString().trim());
        assertEquals(5, snapshot.wordCount);

        // Running again on the same text, and then after changing it to ten one-letter words,
        // still leaves a single snapshot in the queue.
        new DispatchRunnable(task, tree).run();
        text.setText("a b c d e f g h i j");
        new DispatchRunnable(task, tree).run();
        assertEquals(1, task.queue.snapshots.size());
    }

    @Test
    public void valuesAreHandedToTheirListenersSinksAndUpdateSets() {
        List<Object> heard = new ArrayList<>();
        Map<String, String> info = Collections.singletonMap("cache", "hit");
        // The AdView lambda receives the event name and its parameters; the cache info map is
        // passed on unchanged under onGcacheInfoEvent.
        new DispatchRunnable(new AdView((event, params) -> heard.addAll(Arrays.asList(event, params))), info).run();
        assertEquals(Arrays.asList("onGcacheInfoEvent", info), heard);

        heard.clear();
        PendingRequest request = new PendingRequest();
        // The holder's request handler is heard::add, so the PendingRequest reaches it, while
        // running with an AdSnapshot adds nothing, as the final list shows.
        MultiRoleHolder controller = new MultiRoleHolder((adcore.RequestHandler) heard::add);
        new DispatchRunnable(controller, request).run();
        new DispatchRunnable(controller, new adcore.AdSnapshot()).run();
        // Only onRequest records anything and showOverlay is empty, so the second request in heard
        // shows that the task used the adapter's listener side.
        final class Listener implements MessageHandler, RequestListener {
            @Override
            public void showOverlay(Object adapter, Map callback) {
            }

            @Override
            public void onRequest(PendingRequest pending) {
                heard.add(pending);
            }
        }
        new DispatchRunnable(new MultiRoleAdapter("tag", new Listener()), request).run();
        AdEventData data = new AdEventData();
        new DispatchRunnable((adcore.AdEventReceiver) heard::add, data).run();
        new DispatchRunnable(new MessageForwarder(heard::add), "forwarded").run();
        new DispatchRunnable(new MessageRelay(heard::add), "relayed").run();
        // The expected order matches the run order: holder, adapter, receiver, forwarder, relay.
        assertEquals(Arrays.asList(request, request, data, "forwarded", "relayed"), heard);

        ClearableHolder item = new ClearableHolder();
        item.value = new HeldUpdateListeners();
        AdUpdate update = new AdUpdate();
        // The holder's value is a listener set, and the update must be appended to its items.
        new DispatchRunnable(item, update).run();
        assertEquals(Arrays.asList(update), ((HeldUpdateListeners) item.value).updates.items);
        JsEngineLoad loading = new JsEngineLoad(null, null, null);
        loading.listeners = new UpdateListeners();
        // JsEngineLoad is built with nulls; only its listeners field is used by this task.
        new DispatchRunnable(loading, update).run();
        assertEquals(Arrays.asList(update), ((UpdateListeners) loading.listeners).updates.items);
    }

    @Test
    public void backgroundWorkRunsOffTheCallersThreadAndPostedRequestsWaitForThePoster() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        CountDownLatch ran = new CountDownLatch(1);
        // The task hands the runnable to another thread; the latch lets the test wait up to five
        // seconds and then compare threads.
        new DispatchRunnable(new AdTaskOwner(), () -> {
            ranOn.set(Thread.currentThread());
            ran.countDown();
        }).run();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertFalse(Thread.currentThread() == ranOn.get());

        List<Runnable> posted = new ArrayList<>();
        EventPoster poster = new EventPoster(posted::add);
        SettableAdFuture<Object> result = new SettableAdFuture<>();
        // This task only posts; the future stays unset until the posted runnable runs, after which
        // it holds the poster itself.
        new DispatchRunnable(poster, result).run();
        assertFalse(result.isDone());
        posted.get(0).run();
        assertSame(poster, result.get());
    }

    @Test
    public void appFlagIsReadForTheAppAndItsWaiterWoken() throws Exception {
        MeasurementCore core = new MeasurementCore(context, true);
        // The source answers only for this package and key, so a value arriving shows that the
        // task asked with the app's package name.
        core.settings.source = new ConfigSource() {
            @Override
            public String getConfigValue(String appId, String key) {
                return appId.equals(context.getPackageName()) && key.equals("measurement.app_config") ? "per-app" : null;
            }

            @Override
            public boolean isFetchDisabled() {
                return false;
            }
        };
        AtomicReference<String> value = new AtomicReference<>();
        long waited;
        // The lock is taken before the thread starts, so the task cannot notify before wait
        // begins; waking well under the 20-second limit shows it was notified rather than timed
        // out.
        synchronized (value) {
            new Thread(new DispatchRunnable(core.getFrontend(), value)).start();
            long start = System.nanoTime();
            value.wait(20000);
            waited = System.nanoTime() - start;
        }
        assertEquals("per-app", value.get());
        assertTrue(waited < TimeUnit.SECONDS.toNanos(10));
    }

    @Test
    public void measurementEnabledIsStoredOnTheFrontEndAndSentToABoundService() throws Exception {
        MeasurementCore core = new MeasurementCore(context, false);
        // The worker task stores false in the prefs and stops collection on the frontend.
        core.getWorker().post(new DispatchRunnable(core.getFrontend(), Boolean.FALSE)).get();
        assertEquals(Boolean.FALSE, core.getPrefs().getMeasurementEnabled());
        assertFalse(core.getFrontend().collecting);

        MeasurementServiceClient client = core.getServiceClient();
        AppMetadata metadata = client.getAppMetadata(false);
        // Run before any service is assigned; it must return without throwing for the test to
        // continue.
        new DispatchRunnable(client, metadata).run();
        List<Object> sent = new ArrayList<>();
        // The proxy records the method name and first argument, and throws RemoteException from
        // the second call on; the task has to absorb it, since the test goes on to the size check.
        client.service = (IMeasurementService) Proxy.newProxyInstance(IMeasurementService.class.getClassLoader(), new Class<?>[] {IMeasurementService.class}, (proxy, method, args) -> {
            sent.add(method.getName());
            sent.add(args[0]);
            if (sent.size() > 2) {
                throw new RemoteException("gone");
            }
            return null;
        });
        new DispatchRunnable(client, metadata).run();
        assertEquals(Arrays.asList("setMeasurementEnabled", metadata), sent);
        new DispatchRunnable(client, metadata).run();
        // Four entries show that the second call reached the service before it threw.
        assertEquals(4, sent.size());
    }

    @Test
    public void onePlayersViewTakesItsAudioAndItsVideoMetadata() {
        List<Object> heard = new ArrayList<>();
        // The audio metadata has three entries, the video metadata six.
        AdView view = new AdView((event, params) -> heard.add(params.size()));
        VideoPlayerAdapter player = new VideoPlayerAdapter(view);
        // Both flags are process-wide; they are turned on for this test and turned off at its end.
        ServiceRegistry.INSTANCE.tertiary.set(app.ads.AdFlags.AUDIO_METADATA_EVENTS, true);
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.videoMetadataEvents, true);
        // The audio format goes through app.ads2.DispatchTask and the video format through
        // DispatchRunnable, both to the same player and so to the same view.
        new app.ads2.DispatchTask(new MultiRoleHolder(player), new app.ads.TrackFormat("audio/mp4", null, null, 0)).run();
        new DispatchRunnable(new PlayerHolder(player), new VideoFormat()).run();
        assertEquals(Arrays.asList(3, 6), heard);
        ServiceRegistry.INSTANCE.tertiary.set(app.ads.AdFlags.AUDIO_METADATA_EVENTS, false);
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.videoMetadataEvents, false);
    }

    @Test
    public void playerEventsReachTheAdViewOnlyWithTheFlagOnAndExceptionsTheListener() {
        List<Object> heard = new ArrayList<>();
        AdView sink = new AdView((event, params) -> heard.addAll(Arrays.asList(event, params)));
        VideoFormat format = new VideoFormat();
        format.frameRate = 30f;
        format.bitRate = 800000;
        format.width = 1280;
        format.height = 720;
        format.mimeType = "video/mp4";
        format.sampleMimeType = "video/avc";
        format.codecs = "avc1.42E01E";
        // The video metadata flag is still off here, so nothing reaches the view.
        new DispatchRunnable(new PlayerHolder(new VideoPlayerAdapter(sink)), format).run();
        assertTrue(heard.isEmpty());
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.videoMetadataEvents, true);
        new DispatchRunnable(new PlayerHolder(new VideoPlayerAdapter(sink)), format).run();
        // The expected values are string forms of the format fields: 30f becomes 30.0, and width
        // and height join as 1280x720.
        Map<String, String> metadata = new HashMap<>();
        metadata.put("frameRate", "30.0");
        metadata.put("bitRate", "800000");
        metadata.put("resolution", "1280x720");
        metadata.put("videoMime", "video/mp4");
        metadata.put("videoSampleMime", "video/avc");
        metadata.put("videoCodec", "avc1.42E01E");
        assertEquals(Arrays.asList("onMetadataEvent", metadata), heard);

        heard.clear();
        PlayerAdapter adapter = new PlayerAdapter();
        adapter.listener = new VideoPlayerListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onEvent(String event, String key1, String value1, String key2, String value2) {
                heard.addAll(Arrays.asList(event, key1, value1, key2, value2));
            }
        };
        // The exception task reports through the listener's five-argument onEvent with fixed keys,
        // and the message as the last value.
        new DispatchRunnable(adapter, "decoder failed").run();
        assertEquals(Arrays.asList("exception", "what", "ExoPlayerAdapter exception", "extra", "decoder failed"), heard);
    }
}
