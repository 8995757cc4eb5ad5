/*
 * Checks that DispatchTask picks its work from the types of its target and argument, across
 * measurement, ad, player, adapter and task-listener pairs. The measurement tests share one
 * MeasurementCore per instance and a recording IMeasurementService. Work that must run on the
 * core's worker is posted there, and the test waits on the returned future before reading results.
 * Engine database reads run on the engine's own thread guard the same way. The calls list collects
 * recorded service events, and tests compare it to exact lists.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzav;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.ClearableHolder;
import com.google.android.gms.internal.ads.AdWebViewClient;
import com.google.android.gms.internal.ads.BaseAdWebView;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.AdOverlay;
import com.google.android.gms.internal.ads.WorkQueue;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.MediaLoadable;
import com.google.android.gms.internal.ads.SettableAdFuture;
import com.google.android.gms.internal.ads.MediatedAdapter;
import com.google.android.gms.internal.ads.WorkEntry;
import com.google.android.gms.internal.ads.JsEngine;
import com.google.android.gms.internal.ads.ValueHolder;
import com.google.android.gms.internal.ads.JsEngineLoad;
import com.google.android.gms.internal.ads.VideoPlayerAdapter;
import com.google.android.gms.internal.ads.SignalsListener;
import com.google.android.gms.internal.ads.EventAndUpdateListeners;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.IMeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdErrorParcel;
import app.ads.AdExecutorService;
import app.ads.AdFlags;
import app.ads.AdListenerBridge;
import app.ads.AdUpdate;
import app.ads.AdapterInitTask;
import app.ads.AdapterInitializer;
import app.ads.AdapterLogEvent;
import app.ads.AdapterUnavailableException;
import app.ads.CompositeTimeline;
import app.ads.Config;
import app.ads.FrameSink;
import app.ads.FrameSpec;
import app.ads.GmsgHandlers;
import app.ads.GmsgRouter;
import app.ads.MediaTimeline;
import app.ads.MessageHandler;
import app.ads.MultiRoleAdapter;
import app.ads.PeriodId;
import app.ads.PlaybackEventListener;
import app.ads.PlaybackState;
import app.ads.PlaybackUpdate;
import app.ads.PlayerCore;
import app.ads.ServiceRegistry;
import app.ads.SinglePeriodTimeline;
import app.ads.TextReceiver;
import app.ads.TrackFormat;
import app.ads.VideoEventSink;
import app.ads.ViewabilityReporter;
import app.ads.WebSession;
import app.measurement.AppMetadata;
import app.measurement.ConfigSource;
import app.measurement.ConditionalProperty;
import app.measurement.EventDatabase;
import app.measurement.MeasurementServiceImpl;
import app.measurement.ServiceConnection;
import appset.AppSetIdStore;
import appsetinfo.AppSetInfo;
import assetpacks.AssetPackStateDispatcher;
import config.InitParams;
import measurement.StartupConfig;
import playtasks.ListenerHolder;
import playtasks.SuccessListener;
import status.AdStatus;
import tasks.CompletionSource;
import tasks.ContinuationListener;
import tasks.FailedResult;
import tasks.SuccessTransform;
import tasks.TaskContinuation;

/** Each kind of app.ads2.DispatchTask runs its task. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new core per test instance, so kept properties, launch state and the bound service do not
     * carry from one test to the next.
     */
    private final MeasurementCore core = new MeasurementCore(context, true);
    private final List<String> calls = new ArrayList<>();
    /**
     * Only onAppLaunch and setConditionalUserProperty leave a trace in calls; the other methods
     * are no-ops or return null.
     */
    private final IMeasurementService service = new IMeasurementService() {
        @Override
        public void onAppLaunch(AppMetadata metadata) {
            calls.add("launch " + metadata.packageName);
        }

        @Override
        public void setMeasurementEnabled(AppMetadata metadata) {
        }

        @Override
        public void setConditionalUserProperty(ConditionalProperty property, AppMetadata metadata) {
            calls.add("property " + property.userProperty.name + " of " + property.appId);
        }

        @Override
        public void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) {
        }

        @Override
        public void setDefaultEventParameters(Bundle params, AppMetadata metadata) {
        }

        @Override
        public String getAppInstanceId(AppMetadata metadata) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    /**
     * Builds the record for this app's package with app ID "1:123:android:abc" and version "1.0".
     */
    private AppMetadata metadata() {
        return new AppMetadata(context.getPackageName(), "1:123:android:abc", "1.0", "", 1L, 0L, null, true, false, 1L, null, 0L, 0L, 0,
                true, false, null, null, 0L, null, null, "G1");
    }

    @Test
    public void appSetIdIsMadeOnceAndKept() {
        CompletionSource first = new CompletionSource();
        // The first store makes an ID and writes it to preferences under "app_set_id". A second
        // store on the same context returns that stored value instead of making a new one.
        new DispatchTask(new AppSetIdStore(context), first).run();
        String id = ((AppSetInfo) first.task.getResult()).id;
        CompletionSource second = new CompletionSource();
        new DispatchTask(new AppSetIdStore(context), second).run();
        assertEquals(id, ((AppSetInfo) second.task.getResult()).id);
        assertEquals(id, AppSetIdStore.getPreferences(context).getString("app_set_id", null));
    }

    @Test
    public void aClearedPropertyIsHandedToTheServiceWithTheAppLaunch() throws Exception {
        Bundle clear = new Bundle();
        clear.putString("app_id", "app.one");
        clear.putString("name", "tier");
        clear.putString("origin", "app");
        clear.putString("expired_event_name", "tier_gone");
        // Clearing a property with an expiry event name runs on the worker and leaves one item in
        // client.kept to send later.
        core.getWorker().post(new DispatchTask(core.getFrontend(), clear)).get();
        MeasurementServiceClient client = core.getServiceClient();
        assertEquals(1, client.kept.size());

        client.service = service;
        // With a service set, the launch is sent first and the kept property after it, which
        // empties kept and records a nonzero sentAt on the launch state.
        new DispatchTask(client, metadata()).run();
        assertEquals(2, calls.size());
        assertEquals("launch " + context.getPackageName(), calls.get(0));
        assertEquals("property tier of app.one", calls.get(1));
        assertTrue(client.kept.isEmpty());
        assertTrue(core.getLaunchState().sentAt > 0);
    }

    @Test
    public void withoutAServiceTheLaunchIsDroppedAndAConnectionStoresTheService() throws Exception {
        MeasurementServiceClient client = core.getServiceClient();
        // With no service, the launch is dropped: nothing is recorded and sentAt stays 0.
        new DispatchTask(client, metadata()).run();
        assertTrue(calls.isEmpty());
        assertEquals(0L, core.getLaunchState().sentAt);

        ServiceConnection connection = new ServiceConnection(client);
        connection.connecting = true;
        // Run on the worker, the connection clears its connecting flag and stores this exact
        // service instance on the client.
        core.getWorker().post(new DispatchTask(connection, service)).get();
        assertFalse(connection.connecting);
        assertSame(service, client.service);
    }

    @Test
    public void theClientsAppLaunchReachesTheEngineAndStoresFirstOpen() throws Exception {
        // The installed version name must be "1.0" for the stored app version checked below.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        MeasurementServiceImpl binder = (MeasurementServiceImpl) Robolectric.setupService(AppMeasurementService.class).onBind(new Intent());
        core.gmpAppIdOverride = "1:123:android:abc";
        // Runs the startup config on the worker before the client is used, with the app ID
        // override already set.
        core.getWorker().post(new app.dispatch.DispatchRunnable(core, new StartupConfig(core.startTime, new InitParams(null)))).get();
        MeasurementServiceClient client = core.getServiceClient();
        // Connects the client to the real service binder, so the launch below reaches the engine.
        core.getWorker().post(new DispatchTask(new ServiceConnection(client), binder)).get();
        new DispatchTask(client, client.getAppMetadata(false)).run();
        EventDatabase database = binder.engine.database;
        // Both reads run on the engine's thread guard. Expected: version "1.0" and exactly one raw
        // event named "_f"; -1 is returned only if the query yields nothing.
        FutureTask<String> stored = new FutureTask<>(() -> database.getApp(context.getPackageName()).getAppVersion() + ", first opens "
                + database.queryLong("select count(1) from raw_events where name=?", new String[] {"_f"}, -1L));
        binder.engine.getThreadGuard().post(stored).get();
        assertEquals("1.0, first opens 1", stored.get());
    }

    /** An ad web view that has only its client. */
    static final class ClientWebView extends BaseAdWebView {
        @Override public void markLoaded() {}
        @Override public void zzL() {}
        @Override public void onPause() {}
        @Override public void setCustomClose(boolean enabled) {}
        @Override public void addGmsgHandler(String path, MessageHandler handler) {}
        @Override public void callJsFunction(String name, org.json.JSONObject data) {}
        @Override public AdOverlay zzh() { return null; }
        @Override public View zzH() { return null; }
    }

    /** A video listener that takes the video size. */
    static final class VideoListener implements PlaybackEventListener, FrameSink {
        /**
         * Frames received, in order.
         */
        final List<FrameSpec> sizes = new ArrayList<>();

        @Override public void onPlaybackEvent(Object event, long elapsedRealtimeMs) {}
        @Override public void accept(FrameSpec frame) { sizes.add(frame); }
    }

    @Test
    public void inspectorRequestOpensOnlyForAnEnabledAdUnit() {
        List<Runnable> opened = new ArrayList<>();
        // execute only records commands, so the test can inspect what would have run.
        AdExecutorService executor = new AdExecutorService(1) {
            @Override
            public void execute(Runnable command) {
                opened.add(command);
            }
        };
        zzav request = new zzav(context, "unit-1", "request-1");
        // The ad unit is not yet enabled, so nothing is executed.
        new DispatchTask(request, executor).run();
        assertTrue(opened.isEmpty());
        zzt.zzm().enable("unit-1");
        new DispatchTask(request, executor).run();
        // Once the unit is enabled, one AdInspectorTask is executed, carrying this request and
        // mode 2.
        assertSame(request, ((AdInspectorTask) opened.get(0)).request);
        assertEquals(2, ((AdInspectorTask) opened.get(0)).mode);
    }

    @Test
    public void playerEventsReachThePlayerAndItsListeners() {
        MediaTimeline oldPart = new SinglePeriodTimeline(1, 0, false, null, null);
        MediaTimeline newPart = new SinglePeriodTimeline(2, 0, false, null, null);
        PlayerCore player = new PlayerCore(new PlaybackState(new CompositeTimeline(oldPart), new PeriodId("p0", -1), 0, 0)) {
            @Override
            public long toWindowPosition(MediaTimeline timeline, PeriodId periodId, long positionUs) {
                // Every position is moved by 100 us, so a state at 500 is applied at 600.
                return positionUs + 100; // the period starts 100 us into its window
            }
        };
        player.sourceHolders.add(new PlayerCore.SourceHolder());
        // Two acknowledgements are outstanding. The first update covers one, so nothing is applied
        // yet; the second brings the count to zero.
        player.pendingAcks = 2;
        PlaybackUpdate first = new PlaybackUpdate(player.playbackState);
        first.acks = 1;
        first.hasDiscontinuity = true;
        first.discontinuityReason = 3;
        new DispatchTask(player, first).run();
        assertTrue("an ack is outstanding", player.applied.isEmpty());
        PlaybackState moved = new PlaybackState(new CompositeTimeline(newPart), new PeriodId("p1", -1), 500, 500);
        PlaybackUpdate second = new PlaybackUpdate(moved);
        second.acks = 1;
        // The second update has no discontinuity of its own, yet the applied entry has true and
        // reason 3 from the first, so pending flags are kept until something is applied. The
        // source holder also takes the new timeline.
        new DispatchTask(player, second).run();
        assertSame(newPart, player.sourceHolders.get(0).timeline);
        assertEquals(Arrays.asList(moved, true, 3, 600L), Arrays.asList(player.applied.get(0)));
        // An empty timeline resets the masking window index from 2 to -1.
        player.maskingWindowIndex = 2;
        PlaybackState emptied = new PlaybackState(new CompositeTimeline(), new PeriodId("p1", -1), 700, 700);
        new DispatchTask(player, new PlaybackUpdate(emptied)).run();
        assertEquals(-1, player.maskingWindowIndex);
        PlaybackUpdate unmoved = new PlaybackUpdate(emptied);
        unmoved.hasDiscontinuity = true;
        // Flagged but at the same position 700, this update is applied with discontinuity false,
        // as is the unflagged one before it.
        new DispatchTask(player, unmoved).run();
        assertEquals("not flagged, then nothing moved", List.of(false, false),
                List.of(player.applied.get(1)[1], player.applied.get(2)[1]));

        List<Map> metadata = new ArrayList<>();
        VideoEventSink sink = new VideoEventSink((event, params) -> metadata.add(Map.of(event, params)));
        MultiRoleHolder audio = new MultiRoleHolder(new VideoPlayerAdapter(sink));
        TrackFormat format = new TrackFormat("audio/mp4", "audio/mp4a-latm", "mp4a.40.2", 128000);
        // Audio metadata is gated by AUDIO_METADATA_EVENTS. Once it is set, the event carries
        // mime, sample mime and codec, while the bitrate 128000 is left out.
        new DispatchTask(audio, format).run();
        assertTrue("flag off", metadata.isEmpty());
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.AUDIO_METADATA_EVENTS, true);
        new DispatchTask(audio, format).run();
        assertEquals(Map.of("onMetadataEvent", Map.of("audioMime", "audio/mp4", "audioSampleMime", "audio/mp4a-latm",
                "audioCodec", "mp4a.40.2")), metadata.get(0));

        VideoListener listener = new VideoListener();
        FrameSpec size = new FrameSpec(640, 360, 0, 1f);
        // The frame size reaches the listener's accept as the same object.
        new DispatchTask(new MultiRoleAdapter(new Handler(Looper.getMainLooper()), listener), size).run();
        assertEquals(List.of(size), listener.sizes);
    }

    @Test
    public void configuredAdaptersAreInitialisedAndCompletionFollowsTheLast() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        List<Runnable> queued = new ArrayList<>();
        List<String> logged = new ArrayList<>();
        // Scheduling uses a real scheduler and a direct executor. Init tasks go to queued, the
        // factory throws for key "b", and log events are kept as "key type".
        AdapterInitializer provider = new AdapterInitializer(scheduler, MoreExecutors.directExecutor(), queued::add,
                (key, config) -> {
                    if (key.equals("b")) {
                        throw new AdapterUnavailableException(key);
                    }
                    return new MediatedAdapter(null);
                }, event -> logged.add(((AdapterLogEvent) event).key + " " + ((AdapterLogEvent) event).type));
        boolean[] complete = {false};
        provider.onComplete = () -> complete[0] = true;
        // Two adapters: "a" with one banner config whose data has x = 1, and "b" with nothing.
        String config = "{\"initializer_settings\": {\"config\": {\"a\": {\"data\": [{\"format\": \"banner\", \"data\": {\"x\": 1}}]},"
                + " \"b\": {}}}}";
        new DispatchTask(new ValueHolder(provider), config).run();
        // Both adapters log event type 2 and start latency tracking, in config order.
        assertEquals(List.of("a 2", "b 2"), logged);
        assertEquals(List.of("a", "b"), new ArrayList<>(provider.latencyTracker.started.keySet()));
        assertFalse(provider.statuses.get("a").ready);
        // The factory failure marks "b" with a description, and only a's init task is queued.
        assertEquals("Failed to create Adapter.", provider.statuses.get("b").description);
        AdapterInitTask init = (AdapterInitTask) queued.get(0);
        assertEquals(1, queued.size());
        assertEquals("banner", init.configs.get(0).format);
        // The integer 1 in the data is read back as the string "1".
        assertEquals("1", init.configs.get(0).data.getString("x"));
        // Completion waits for the last queued init to run; the failure of "b" does not hold it
        // back.
        assertFalse(complete[0]);
        init.run();
        assertTrue(provider.statuses.get("a").ready);
        assertTrue(complete[0]);
        // Stops the scheduler's thread so it does not outlive the test.
        scheduler.shutdownNow();
    }

    @Test
    public void webViewWorkAndMessagesReachTheirTargets() {
        JsEngine engine = new JsEngine(context, new Config());
        // A JsEngine target loads its argument as the page URL.
        new DispatchTask(engine, "https://engine.example/index.html").run();
        assertEquals("https://engine.example/index.html", shadowOf(engine.page.view).getLastLoadedUrl());

        WebSession session = new WebSession();
        // The bridge registers the RESULT handler under "/result" and starts the session.
        new DispatchTask(new AdListenerBridge(), session).run();
        assertSame(GmsgHandlers.RESULT, session.handlers.get("/result"));
        assertTrue(session.started);

        List<Object> received = new ArrayList<>();
        ClientWebView view = new ClientWebView();
        view.webViewClient = new AdWebViewClient();
        view.webViewClient.handlers.put("/click", (obj, params) -> received.add(params));
        // The router parses the message URL. Its path picks the "/click" handler, and the query
        // u=1 arrives as the params map.
        new DispatchTask(new GmsgRouter(new SignalsListener(view)), "gmsg://mobileads.google.com/click?u=1").run();
        assertEquals(List.of(Map.of("u", "1")), received);

        TextReceiver receiver = received::add;
        new DispatchTask(receiver, "direct").run();
        manager.AdManager manager = new manager.AdManager();
        manager.receiver = receiver;
        // A TextReceiver gets the text directly; an AdManager forwards it to its receiver. Both
        // land after the click params.
        new DispatchTask(manager, "managed").run();
        assertEquals(List.of("direct", "managed"), received.subList(1, 3));
    }

    @Test
    public void adCallbacksReachTheirListeners() {
        List<String> heard = new ArrayList<>();
        AdListenerBridge bridge = new AdListenerBridge();
        // Every call records its method name and error fields, then throws RemoteException. The
        // single entry shows one method was called and the exception did not escape.
        bridge.listener = Proxy.newProxyInstance(MediationAdapterListener.class.getClassLoader(), new Class<?>[] {MediationAdapterListener.class}, (proxy, method, args) -> {
            AdErrorParcel error = (AdErrorParcel) args[0];
            heard.add(method.getName() + " " + error.code + " " + error.message);
            throw new RemoteException("gone");
        });
        new DispatchTask(bridge, new AdStatus(3, "no fill")).run();
        assertEquals(List.of("onAdFailedToLoad 3 no fill"), heard);

        JsEngineLoad owner = new JsEngineLoad(null, null, null);
        owner.listeners = new EventAndUpdateListeners();
        AdUpdate update = new AdUpdate();
        // An AdUpdate goes to the updates channel of the owner's listeners.
        new DispatchTask(owner, update).run();
        assertEquals(List.of(update), ((EventAndUpdateListeners) owner.listeners).updates.items);

        int[] format = {1};
        ViewabilityReporter reporter = new ViewabilityReporter();
        reporter.details.adUnitId = "unit";
        // Logger entries are unit, code and whether a view was given.
        reporter.logger = (unit, code, hasView) -> heard.add(unit + " " + code + " " + hasView);
        reporter.response = new ViewabilityReporter.Response() {
            @Override public Object getContent() { return "ad"; }
            @Override public int getFormatCode() { return format[0]; }
        };
        heard.clear();
        // Traced: format 1 with a view logs "unit 1 true"; format 6 with no view logs "unit 2
        // false"; format 3 with no view logs "unit 1 false".
        new DispatchTask(reporter, new FrameLayout(context)).run();
        format[0] = 6;
        new DispatchTask(reporter, (android.view.ViewGroup) null).run();
        format[0] = 3;
        new DispatchTask(reporter, (android.view.ViewGroup) null).run();
        assertEquals(List.of("unit 1 true", "unit 2 false", "unit 1 false"), heard);
    }

    @Test
    public void loadableIsReleasedLinkedFutureCancelledAndEntryQueued() {
        List<Integer> released = new ArrayList<>();
        MediaLoadable loadable = new MediaLoadable(null);
        loadable.streams.put(0, () -> released.add(0));
        loadable.streams.put(5, () -> released.add(5));
        ClearableHolder item = new ClearableHolder();
        item.value = "pending";
        // Clears the holder's value and releases every stream, here in the order 0 then 5.
        new DispatchTask(loadable, item).run();
        assertNull(item.value);
        assertEquals(List.of(0, 5), released);

        SettableAdFuture<Object> result = new SettableAdFuture<>();
        FutureTask<Object> linked = new FutureTask<>(() -> null);
        // The linked future is left alone while the result is pending, and is cancelled once the
        // result is cancelled.
        new DispatchTask(result, linked).run();
        assertFalse(linked.isCancelled());
        result.cancel(false);
        new DispatchTask(result, linked).run();
        assertTrue(linked.isCancelled());

        WorkQueue queue = new WorkQueue();
        WorkEntry entry = new WorkEntry();
        // The entry is queued and is at the head of an empty queue.
        new DispatchTask(queue, entry).run();
        assertSame(entry, queue.entries.peek());
    }

    @Test
    public void storedSettingIsHandedToTheWaitingThread() throws Exception {
        // Supplies "kept" only for this app's package and the stored-setting key; any other lookup
        // gets null.
        core.settings.source = new ConfigSource() {
            @Override
            public String getConfigValue(String appId, String key) {
                return appId.equals(context.getPackageName()) && key.equals("measurement.stored_setting") ? "kept" : null;
            }

            @Override
            public boolean isFetchDisabled() {
                return false;
            }
        };
        AtomicReference<String> setting = new AtomicReference<>();
        long start = System.nanoTime();
        // The task is posted while this thread holds the monitor. The worker cannot notify until
        // wait() releases it, so the wake-up cannot be missed.
        synchronized (setting) {
            core.getWorker().post(new DispatchTask(core.getFrontend(), setting));
            setting.wait(10_000);
        }
        assertEquals("kept", setting.get());
        // Finishing well under the ten-second wait shows a notify woke the thread, not the
        // timeout.
        assertTrue("woken before the wait ran out", System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
    }

    @Test
    public void taskContinuationsAndListenersGetTheResults() {
        FailedResult done = new FailedResult();
        done.setResult("a");
        // A finished source with result "a" feeds the continuation, which yields "ab".
        ContinuationListener then = new ContinuationListener((TaskContinuation) task -> {
            FailedResult next = new FailedResult();
            next.setResult(task.getResult() + "b");
            return next;
        }, 0);
        new DispatchTask(then, done).run();
        assertEquals("ab", then.result.getResult());
        // A continuation that returns null fails its result with NullPointerException.
        ContinuationListener none = new ContinuationListener((TaskContinuation) task -> null, 0);
        new DispatchTask(none, done).run();
        assertTrue(none.result.getException() instanceof NullPointerException);

        SuccessTransform append = value -> {
            FailedResult next = new FailedResult();
            next.setResult(value + "c");
            return next;
        };
        ContinuationListener onSuccess = new ContinuationListener(append, 0);
        // With the extra argument, the transform applies only on success: "a" becomes "ac". A
        // failed source passes its own exception through unchanged.
        new DispatchTask(onSuccess, done, null).run();
        assertEquals("ac", onSuccess.result.getResult());
        FailedResult failed = new FailedResult();
        IOException cause = new IOException("down");
        failed.setException(cause);
        ContinuationListener onFailure = new ContinuationListener(append, 0);
        new DispatchTask(onFailure, failed, null).run();
        assertSame(cause, onFailure.result.getException());

        List<Object> states = new ArrayList<>();
        AssetPackStateDispatcher dispatcher = new AssetPackStateDispatcher();
        dispatcher.listeners.add(states::add);
        AssetPackState state = new AssetPackState("pack", 4);
        // The state is forwarded to every registered listener.
        new DispatchTask(dispatcher, state).run();
        ListenerHolder holder = new ListenerHolder((SuccessListener) states::add);
        new DispatchTask(holder, () -> "result").run();
        holder.listener = null;
        // After the listener is cleared, the supplier's value is dropped, so states ends with
        // "result".
        new DispatchTask(holder, () -> "dropped").run();
        assertEquals(List.of(state, "result"), states);
    }
}
