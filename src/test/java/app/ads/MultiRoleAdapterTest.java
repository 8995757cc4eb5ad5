package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.TrackOutput;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.n9_2;
import com.google.android.gms.internal.ads.ByteArrayDataSource;
import com.google.android.gms.internal.ads.ListenableAdFuture;
import com.google.android.gms.internal.ads.y9_2;
import com.google.android.gms.internal.ads.PrefixedDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.dynamic.ObjectHolder;

/** Each role of MultiRoleAdapter: mediation, show, result and player callbacks. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoleAdapterTest {
    final List<String> calls = new ArrayList<>();

    /** An implementation of type that records each call as "method arg...", answering null. */
    <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof AdErrorParcel ? ((AdErrorParcel) arg).message : arg);
            }
            calls.add(call.toString());
            return null;
        }));
    }

    @Test
    public void nativeMediationCallbacksReachTheRemoteListeners() {
        e9_2 listener = recorder(e9_2.class);
        n9_2 load = new n9_2(new Object());
        MultiRoleAdapter kind3 = new MultiRoleAdapter(load, listener);
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        assertSame(listener, ((MediationEventForwarder) kind3.onSuccess(mapper)).listener);
        assertSame(mapper, load.NuU);
        kind3.onFailure("no fill");
        assertEquals(List.of("zzj", "Com5 no fill", "T0 0 no fill", "prn 0"), calls);
        calls.clear();
        MultiRoleAdapter kind4 = new MultiRoleAdapter(recorder(y9_2.class), listener);
        assertNull(kind4.onSuccess(null));
        assertSame(listener, ((AdapterEventForwarder) kind4.onSuccess(mapper)).listener);
        kind4.onFailure(new AdError(3, "timeout", "d"));
        assertEquals("aux Adapter returned null.", calls.get(0));
        assertTrue(calls.get(1).startsWith("y0 "));
        assertEquals("Aux timeout", calls.get(2));
    }

    @Test
    public void interstitialShowsWithAContextOnlyFromTheMinimumVersion() throws Exception {
        AdsRuntime.instance.settings.set(AdSettings.minContextShowVersion, 5);
        List<Object> shown = new ArrayList<>();
        hj adapter = new hj(new hj.Remote() {
            @Override public void zzh() { shown.add("plain"); }
            @Override public void t(ObjectHolder<?> context) throws RemoteException {
                if (context.object == null) {
                    throw new RemoteException("gone");
                }
                shown.add(context.object);
            }
        });
        AdapterHolder holder = new AdapterHolder();
        holder.adapter = adapter;
        InterstitialHost host = new InterstitialHost();
        ClientConfig config = new ClientConfig();
        config.version = 4;
        host.config = config;
        MultiRoleAdapter presenter = new MultiRoleAdapter(host, holder);
        presenter.showAd(true, RuntimeEnvironment.getApplication(), null);
        config.version = 5;
        presenter.showAd(false, RuntimeEnvironment.getApplication(), null);
        assertEquals(List.of("plain", RuntimeEnvironment.getApplication()), shown);
        assertEquals(false, adapter.immersive);
        try {
            presenter.showAd(false, null, null);
            fail("a failed show was not reported");
        } catch (ShowException e) {
            assertEquals("gone", e.getCause().getMessage());
        }
    }

    @Test
    public void measurementSessionsGoToTheChosenDelegate() {
        MeasurementSessionProvider first = recorder(MeasurementSessionProvider.class);
        MultiRoleAdapter provider = new MultiRoleAdapter(first, (MeasurementSessionProvider) null);
        AdsRuntime.instance.settings.set(AdSettings.preferFirstDelegate, true);
        provider.createOmidSession("1.0", null, "vendor", "payload", "p", "c", null, null, "r");
        provider.finishTracking(null);
        assertEquals(List.of("createOmidSession 1.0 null  javascript p c null null r", "finishTracking null"), calls);
        AdsRuntime.instance.settings.set(AdSettings.preferFirstDelegate, false);
        try {
            provider.startTracking(null);
            fail("the first delegate was used");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void resultRolesForwardResultsAndErrors() {
        new MultiRoleAdapter(recorder(ValueConsumer.class), recorder(ErrorAction.class)).onResult("v");
        new MultiRoleAdapter(recorder(ValueConsumer.class), recorder(ErrorAction.class)).onError(null);
        PendingTracker tracker = new PendingTracker();
        MultiRoleAdapter tracked = new MultiRoleAdapter(tracker, recorder(ResultListener.class));
        tracked.onResult(null);
        assertTrue(tracker.released);
        ae webView = recorder(ae.class);
        MessageHandler handler = ShowOverlayPolicy.INSTANCE;
        new MultiRoleAdapter("/showPolicy", handler).onResult(webView);
        new MultiRoleAdapter("/showPolicy", handler).onError(new Exception());
        ListenerHolder holder = new ListenerHolder(recorder(ListenerHolder.Callback.class));
        CallbackHost host = new CallbackHost();
        host.holder = holder;
        ListenableAdFuture<Object> result = new ListenableAdFuture<>();
        new MultiRoleAdapter(host, result).onResult(null);
        new MultiRoleAdapter(host, result).onError(new IllegalStateException("x"));
        assertEquals(Arrays.asList("accept v", "perform", "onResult null", "nuY /showPolicy " + handler,
                "onLoaded " + result, "onFailed " + result + " java.lang.IllegalStateException: x"), calls);
    }

    @Test
    public void reportingRoleFormatsTheTaggedResult() {
        List<AnalyticsEvent> reported = new ArrayList<>();
        me task = new me();
        task.nUH = reported::add;
        task.nuY = new dj(false, "req-1");
        task.NuU = (context, detail, immediate, tag, result, requestId) -> {
            AnalyticsEvent event = AnalyticsEvent.create(tag);
            event.params.put("result", result);
            event.params.put("request", (String) requestId);
            return event;
        };
        new MultiRoleAdapter(task, "gms").onResult("ok");
        new MultiRoleAdapter(task, "gms").onError(new Exception());
        assertEquals("gms", reported.get(0).name);
        assertEquals("ok", reported.get(0).params.get("result"));
        assertEquals("req-1", reported.get(0).params.get("request"));
        assertNull(reported.get(1).params.get("result"));
    }

    @Test
    public void webViewAndTemplateRolesSendTheirMessages() throws Exception {
        new MultiRoleAdapter(new lf(recorder(lf.Bridge.class)), Map.of("id", "7")).zza(true);
        TemplateAdSource source = new TemplateAdSource();
        source.listener = recorder(l5_2.class);
        i5_2 notifier = new i5_2();
        new MultiRoleAdapter(source, notifier).zza();
        assertEquals(List.of("AUZ sendMessageToNativeJs {messageType=htmlLoaded, id=7}", "V " + notifier), calls);
    }

    @Test
    public void playerRolesPostEventsAndBuildTracks() {
        List<Object> events = new ArrayList<>();
        MultiRoleAdapter poster = new MultiRoleAdapter(new Handler(Looper.getMainLooper()),
                (PlaybackEventListener) (event, time) -> events.add(event));
        poster.dispatch("ready");
        new MultiRoleAdapter(new Handler(Looper.getMainLooper()), (PlaybackEventListener) null).dispatch("lost");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready"), events);

        EventSnapshot snapshot = new EventSnapshot();
        LoadData data = new LoadData();
        new MultiRoleAdapter(snapshot, data).handleEvent(
                (PlaybackObserver) (s, d) -> events.add(s == snapshot && d == data));
        assertEquals(true, events.get(1));

        com.google.android.gms.internal.ads.AnalyticsCollector collector = new com.google.android.gms.internal.ads.AnalyticsCollector();
        EventSnapshot played = new EventSnapshot();
        collector.snapshots.put(3, played);
        collector.snapshots.put(5, snapshot);
        com.google.android.gms.internal.ads.ObservedPlayer exoPlayer = new com.google.android.gms.internal.ads.ObservedPlayer();
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(3, true);
        new MultiRoleAdapter(collector, exoPlayer).onTrackSelection(new PlaybackObserver() {
            @Override public void onEvent(EventSnapshot s, LoadData d) { }
            @Override public void onEvents(com.google.android.gms.internal.ads.ObservedPlayer player, SelectionFlags f,
                                           SparseArray<EventSnapshot> selected) {
                events.add(player == exoPlayer && f.size() == 1 && selected.size() == 1 && selected.get(3) == played);
            }
        }, new SelectionFlags(flags));
        assertEquals(true, events.get(2));

        byte[] stored = {1, 2, 3};
        com.google.android.gms.internal.ads.DataSource upstream = new com.google.android.gms.internal.ads.DataSource() { };
        PrefixedDataSource source = (PrefixedDataSource) new MultiRoleAdapter(() -> upstream, stored).buildExtractor();
        assertSame(upstream, source.upstream);
        assertEquals(3, source.length);

        MediaFormatBuilder caption = new MediaFormatBuilder();
        caption.mimeType = "application/cea-608";
        caption.language = "en";
        MultiRoleAdapter captions = new MultiRoleAdapter(List.of(new MediaFormat(caption)));
        List<MediaFormat> formats = new ArrayList<>();
        List<Object> samples = new ArrayList<>();
        TrackIdSource ids = new TrackIdSource() {
            int id;
            @Override public void advance() { id++; }
            @Override public int trackId() { return id; }
            @Override public String formatId() { return "1/" + id; }
        };
        TrackOutputFactory outputs = (id, type) -> new TrackOutput() {
            @Override public void format(MediaFormat format) { formats.add(format); }
            @Override public void sampleData(long timeUs, ParsableBuffer buffer) { samples.add(timeUs); }
        };
        captions.buildCaptionTracks(outputs, ids);
        assertEquals("1/1", formats.get(0).id);
        assertEquals("en", formats.get(0).language);
        captions.appendSamples(40L, new ParsableBuffer(new byte[0]));
        assertEquals(List.of(40L), samples);
        caption.mimeType = "text/vtt";
        try {
            new MultiRoleAdapter(List.of(new MediaFormat(caption))).buildCaptionTracks(outputs, ids);
            fail("a non-caption format was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
