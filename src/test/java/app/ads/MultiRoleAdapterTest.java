/*
 * Checks each role of MultiRoleAdapter, which the tests construct with different argument types to
 * pick a mediation, show, result, reporting, web view, template or player role. Most collaborators
 * are dynamic proxies from recorder, which append every call to the shared calls list, so each
 * test drives one role and compares the exact call sequence it produced. Global switches live in
 * AdsRuntime.instance.settings, and tests set them before the call that reads them. Player roles
 * that post to the main looper need idle() before their events can be checked.
 */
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
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdTaskSettings;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.google.android.gms.internal.ads.MediatedAdapter;
import com.google.android.gms.internal.ads.TemplateAdNotifier;
import com.google.android.gms.internal.ads.TrackOutput;
import com.google.android.gms.internal.ads.TemplateAdListener;
import com.google.android.gms.internal.ads.NativeJs;
import com.google.android.gms.internal.ads.ReportingTask;
import com.google.android.gms.internal.ads.NativeMediationLoad;
import com.google.android.gms.internal.ads.ByteArrayDataSource;
import com.google.android.gms.internal.ads.ListenableAdFuture;
import com.google.android.gms.internal.ads.NativeMediationCallback;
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
    /**
     * Holds the calls in the order they happened. JUnit makes a new instance for each test method,
     * so the list starts empty per test. Within a test it is cleared only by hand.
     */
    final List<String> calls = new ArrayList<>();

    /** An implementation of type that records each call as "method arg...", answering null. */
    <T> T recorder(Class<T> type) {
        // Every interface method, including inherited ones, is recorded under its own name.
        // Because the handler returns null, a method with a primitive return type would throw a
        // NullPointerException on unboxing, so only void or object-returning methods can be driven
        // through a recorder.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // Proxy passes null args for a no-argument method, hence the empty array. An
            // AdErrorParcel is recorded by its message, so expected strings do not depend on its
            // toString.
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof AdErrorParcel ? ((AdErrorParcel) arg).message : arg);
            }
            calls.add(call.toString());
            return null;
        }));
    }

    @Test
    public void nativeMediationCallbacksReachTheRemoteListeners() {
        MediationAdapterListener listener = recorder(MediationAdapterListener.class);
        NativeMediationLoad load = new NativeMediationLoad(new Object());
        MultiRoleAdapter kind3 = new MultiRoleAdapter(load, listener);
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        // On success the adapter stores the mapper in the load and returns a
        // MediationEventForwarder bound to the same listener.
        assertSame(listener, ((MediationEventForwarder) kind3.onSuccess(mapper)).listener);
        assertSame(mapper, load.mapper);
        // A plain string failure produces four listener calls in fixed order, with error code 0 in
        // the two forms that take a code.
        kind3.onFailure("no fill");
        assertEquals(List.of("zzj", "onAdFailedToLoadWithAdError no fill", "onAdFailedToLoadWithMessage 0 no fill",
                "onAdFailedToLoad 0"), calls);
        calls.clear();
        MultiRoleAdapter kind4 = new MultiRoleAdapter(recorder(NativeMediationCallback.class), listener);
        // In this role a null mapper counts as a failure: the callback gets onLoadFailed with a
        // fixed message and the adapter returns null. A real mapper gets onLoaded and an
        // AdapterEventForwarder.
        assertNull(kind4.onSuccess(null));
        assertSame(listener, ((AdapterEventForwarder) kind4.onSuccess(mapper)).listener);
        // An AdError failure forwards only its message, "timeout".
        kind4.onFailure(new AdError(3, "timeout", "d"));
        assertEquals("onLoadFailed Adapter returned null.", calls.get(0));
        assertTrue(calls.get(1).startsWith("onLoaded "));
        assertEquals("onLoadFailed timeout", calls.get(2));
    }

    @Test
    public void interstitialShowsWithAContextOnlyFromTheMinimumVersion() throws Exception {
        // With the minimum at 5, the host's config version picks the path. At version 4 the plain
        // show runs and the context is ignored. At version 5 showWithContext receives the
        // application context.
        AdsRuntime.instance.settings.set(AdSettings.minContextShowVersion, 5);
        List<Object> shown = new ArrayList<>();
        MediatedAdapter adapter = new MediatedAdapter(new MediatedAdapter.Remote() {
            @Override public void zzh() { shown.add("plain"); }
            @Override public void showWithContext(ObjectHolder<?> context) throws RemoteException {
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
        // The immersive flag set on the adapter is the one from the latest show, which passed
        // false.
        assertEquals(false, adapter.immersive);
        try {
            // A null context makes the remote throw. The adapter rethrows it as a ShowException
            // whose cause is the original RemoteException.
            presenter.showAd(false, null, null);
            fail("a failed show was not reported");
        } catch (ShowException e) {
            assertEquals("gone", e.getCause().getMessage());
        }
    }

    @Test
    public void measurementSessionsGoToTheChosenDelegate() {
        MeasurementSessionProvider first = recorder(MeasurementSessionProvider.class);
        // The second delegate is null, so which delegate runs is decided only by the
        // preferFirstDelegate setting at the time of each call.
        MultiRoleAdapter provider = new MultiRoleAdapter(first, (MeasurementSessionProvider) null);
        AdsRuntime.instance.settings.set(AdSettings.preferFirstDelegate, true);
        provider.createOmidSession("1.0", null, "vendor", "payload", "p", "c", null, null, "r");
        provider.finishTracking(null);
        // The expected string shows what the delegate receives: the third and fourth arguments
        // arrive as the adapter's own values rather than "vendor" and "payload", and the rest are
        // unchanged.
        assertEquals(List.of("createOmidSession 1.0 null  javascript p c null null r", "finishTracking null"), calls);
        AdsRuntime.instance.settings.set(AdSettings.preferFirstDelegate, false);
        try {
            // With the preference off, the call goes to the null second delegate, which raises the
            // NullPointerException.
            provider.startTracking(null);
            fail("the first delegate was used");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void resultRolesForwardResultsAndErrors() {
        // A value goes to the consumer's accept. An error, even null, only triggers the action's
        // perform, without its argument.
        new MultiRoleAdapter(recorder(ValueConsumer.class), recorder(ErrorAction.class)).onResult("v");
        new MultiRoleAdapter(recorder(ValueConsumer.class), recorder(ErrorAction.class)).onError(null);
        PendingTracker tracker = new PendingTracker();
        MultiRoleAdapter tracked = new MultiRoleAdapter(tracker, recorder(ResultListener.class));
        tracked.onResult(null);
        // A result releases the pending tracker and is also handed to the listener, as "onResult
        // null" shows.
        assertTrue(tracker.released);
        AdWebView webView = recorder(AdWebView.class);
        MessageHandler handler = ShowOverlayPolicy.INSTANCE;
        // A result registers the handler on the web view at the given path. An error records
        // nothing, since no matching entry appears below.
        new MultiRoleAdapter("/showPolicy", handler).onResult(webView);
        new MultiRoleAdapter("/showPolicy", handler).onError(new Exception());
        ListenerHolder holder = new ListenerHolder(recorder(ListenerHolder.Callback.class));
        CallbackHost host = new CallbackHost();
        host.holder = holder;
        ListenableAdFuture<Object> result = new ListenableAdFuture<>();
        new MultiRoleAdapter(host, result).onResult(null);
        // Both outcomes go to the host's holder with the future itself. A failure also carries the
        // exception's toString.
        new MultiRoleAdapter(host, result).onError(new IllegalStateException("x"));
        assertEquals(Arrays.asList("accept v", "perform", "onResult null", "addGmsgHandler /showPolicy " + handler,
                "onLoaded " + result, "onFailed " + result + " java.lang.IllegalStateException: x"), calls);
    }

    @Test
    public void reportingRoleFormatsTheTaggedResult() {
        List<AnalyticsEvent> reported = new ArrayList<>();
        ReportingTask task = new ReportingTask();
        task.reporter = reported::add;
        task.settings = new AdTaskSettings(false, "req-1");
        // The formatter gets the tag passed to the adapter, the result, and the request id from
        // the task's settings. It builds the event the reporter receives.
        task.formatter = (context, detail, immediate, tag, result, requestId) -> {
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
        // An error is reported under the same tag but with a null result.
        assertNull(reported.get(1).params.get("result"));
    }

    @Test
    public void webViewAndTemplateRolesSendTheirMessages() throws Exception {
        // The true flag makes the bridge send an htmlLoaded message that also carries the map's
        // entries.
        new MultiRoleAdapter(new NativeJs(recorder(NativeJs.Bridge.class)), Map.of("id", "7")).zza(true);
        TemplateAdSource source = new TemplateAdSource();
        source.listener = recorder(TemplateAdListener.class);
        TemplateAdNotifier notifier = new TemplateAdNotifier();
        // The template source's listener is told of the load and given the notifier passed to the
        // adapter.
        new MultiRoleAdapter(source, notifier).zza();
        assertEquals(List.of("send sendMessageToNativeJs {messageType=htmlLoaded, id=7}", "onTemplateAdLoaded " + notifier),
                calls);
    }

    @Test
    public void playerRolesPostEventsAndBuildTracks() {
        List<Object> events = new ArrayList<>();
        // dispatch posts the event to the handler rather than calling the listener directly.
        MultiRoleAdapter poster = new MultiRoleAdapter(new Handler(Looper.getMainLooper()),
                (PlaybackEventListener) (event, time) -> events.add(event));
        poster.dispatch("ready");
        // With a null listener the event is dropped, so after idling only "ready" arrives.
        new MultiRoleAdapter(new Handler(Looper.getMainLooper()), (PlaybackEventListener) null).dispatch("lost");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready"), events);

        EventSnapshot snapshot = new EventSnapshot();
        LoadData data = new LoadData();
        // handleEvent runs synchronously, with no idle, and passes the observer the same snapshot
        // and data objects the adapter was built with.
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
        // Only keys set in the flags are selected: key 3 is set and key 5 is not. The observer
        // therefore gets a one-entry array holding the snapshot stored under 3.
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
        // The supplier gives the upstream source, and the stored bytes set the prefix, so the
        // length is 3.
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
        // The id source is advanced before its id is read, so the first caption track is "1/1".
        // The track's language is copied from the caption format.
        captions.buildCaptionTracks(outputs, ids);
        assertEquals("1/1", formats.get(0).id);
        assertEquals("en", formats.get(0).language);
        // Samples go to the track output with their time unchanged.
        captions.appendSamples(40L, new ParsableBuffer(new byte[0]));
        assertEquals(List.of(40L), samples);
        // Changing the shared builder's mime type makes the next format a non-caption one, which
        // buildCaptionTracks rejects.
        caption.mimeType = "text/vtt";
        try {
            new MultiRoleAdapter(List.of(new MediaFormat(caption))).buildCaptionTracks(outputs, ids);
            fail("a non-caption format was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
