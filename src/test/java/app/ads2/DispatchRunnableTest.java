/*
 * Checks that DispatchRunnable picks its work from the types of the target and argument it is
 * built with, and that run() then does that work. Each test builds one or more pairs, runs them,
 * and reads the effect through Robolectric shadows, recorded callback traces, the log or the
 * measurement database. One CollectionServer is started for the whole class, and its URL is
 * published as a system property before any test runs. The helpers advance the main looper by
 * simulated time, filter logs by level, poll for a condition, and run a task on a second thread
 * while the test holds a lock, so that tests can show which steps the code does under that lock.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;


import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import app.ads.*;
import app.connect.ConnectionHolder;
import app.fetch.FailedResult;
import app.fetch.FetchRequest;
import app.marker.Marker;
import app.measurement.*;
import app.source.ApiSource;
import app.util.ResultWrapper;
import measurement.MeasurementService;
import server.CollectionServer;

/** Every kind of app.ads2.DispatchRunnable runs its task; an unmatched kind fails the fetch to its listener. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Static because JUnit builds a new instance for every test, while the server lives from the
     * first test to the last.
     */
    private static CollectionServer server;
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Trace of callback events in arrival order; tests compare it to an exact list, so both order
     * and count matter. A fresh instance per test starts it empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Runs once, before any instance is built, so the "measurement.url" property already points at
     * the server when the code under test first reads it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new CollectionServer();
        System.setProperty("measurement.url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Moves the main looper's simulated clock forward and runs every message due by then. A
     * message posted with a 60000 ms delay does not run after idleMainFor(59999) and runs after
     * one more idleMainFor(1).
     */
    private static void idleMainFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Keeps only entries whose level equals the given one exactly, so a WARN entry is not counted
     * in an ERROR query. Messages come back in the order they were logged.
     */
    private static List<String> logged(String tag, int level) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.type == level).map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds, then checks the condition once more as
     * an assertion, so a timeout fails the test.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }

    /** Runs the task on another thread while this one holds the lock, checking it waits for the lock. */
    private static void runBehindLock(Object lock, Runnable task, Runnable whileHeld) throws Exception {
        // A failure in the task happens on the runner thread, where JUnit would not see it; the
        // handler collects it so the emptiness check below fails the test instead. The runner is
        // started while the lock is held, and BLOCKED is taken to mean it has reached a
        // synchronized block on this lock; whileHeld then changes state before the runner can
        // enter. The join is bounded at five seconds so a stuck runner fails the test rather than
        // hanging it.
        Thread runner = new Thread(task);
        List<Throwable> thrown = new ArrayList<>();
        runner.setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        synchronized (lock) {
            runner.start();
            waitFor(() -> runner.getState() == Thread.State.BLOCKED);
            whileHeld.run();
        }
        runner.join(5000);
        assertFalse(runner.isAlive());
        assertEquals(Collections.emptyList(), thrown);
    }

    /**
     * The waiter thread parks in wait() on userAgentLock. If run() stored the agent without
     * notifying that monitor, the waiter would still be alive after the join and the test would
     * fail. The expected value is read from a fresh WebView's settings, so the test needs no fixed
     * agent string.
     */
    @Test
    public void userAgentIsFetchedAndWakesItsWaiters() throws Exception {
        zzs utils = new zzs();
        Thread waiter = new Thread(() -> {
            synchronized (utils.userAgentLock) {
                try { utils.userAgentLock.wait(); } catch (InterruptedException ignored) { }
            }
        });
        waiter.start();
        waitFor(() -> waiter.getState() == Thread.State.WAITING);
        new DispatchRunnable(utils, (Context) context).run();
        assertEquals(new WebView(context).getSettings().getUserAgentString(), utils.userAgent);
        waiter.join(5000);
        assertFalse(waiter.isAlive());

        // Without a web view the system's user agent stands in.
        System.setProperty("http.agent", "Dalvik/2.1.0 (test)");
        // A fresh zzs, so the value written by the first run cannot hide the fallback. With a null
        // context, the user agent comes from the http.agent property set just above.
        zzs fallback = new zzs();
        new DispatchRunnable(fallback, (Context) null).run();
        assertEquals("Dalvik/2.1.0 (test)", fallback.userAgent);
    }

    /**
     * A WebView target loads the argument as a URL. A JsEngine target evaluates the argument as
     * script on engine.page.view.
     */
    @Test
    public void webViewLoadsItsUrlAndEngineEvaluatesItsScript() {
        WebView view = new WebView(context);
        new DispatchRunnable(view, "https://ads.example/page.html").run();
        assertEquals("https://ads.example/page.html", Shadows.shadowOf(view).getLastLoadedUrl());
        JsEngine engine = new JsEngine(context, new Config());
        new DispatchRunnable(engine, "window.ready = true;").run();
        assertEquals("window.ready = true;", Shadows.shadowOf(engine.page.view).getLastEvaluatedJavascript());
    }

    /**
     * Loaded engines go into the caller's list, and each error adds "error" to calls, so tests
     * count successes and failures separately.
     */
    private JsEngineCallback engineCallback(List<JsEngine> loaded) {
        return new JsEngineCallback() {
            public void onLoaded(JsEngine engine) { loaded.add(engine); }
            public void onError() { calls.add("error"); }
        };
    }

    /** The engine rides on its content load, the next task of the main thread. */
    private static JsEngine queuedEngine() {
        // Reads the head of the main looper's queue through the private mMessages field. The
        // queued runnable is either a DispatchTask, with the engine as payload, or an
        // app.dispatch.DispatchRunnable, with the engine as target. This works only while the
        // engine's load is the first message, which is why the tests idle the looper before
        // calling it.
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        Runnable task = head.getCallback();
        return (JsEngine) (task instanceof DispatchTask ? ((DispatchTask) task).payload : ((app.dispatch.DispatchRunnable) task).target);
    }

    @Test
    public void javascriptEngineLoadsItsSourceAndReportsOnce() {
        // Empties the main queue first, so the head message that queuedEngine reads is this
        // engine's content load.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<JsEngine> loaded = new ArrayList<>();
        new DispatchRunnable(new JsEngineFactory(context, new Config(), "https://ads.example/sdk.js"), engineCallback(loaded)).run();
        JsEngine engine = queuedEngine();
        AdWebViewClient client = engine.page.client;
        // The page's client routes messages to a SignalsListener whose owner is the JsEngineLoad
        // holding this same engine, so gmsg callbacks reach the engine that was made.
        assertSame(engine, ((JsEngineLoad) ((SignalsListener) client.listener).owner).engine);
        // Zero simulated time runs the queued load without moving the clock towards the one-minute
        // timeout.
        idleMainFor(0L);
        // For a script URL, the page is a minimal HTML document whose head references the script,
        // loaded as data rather than by URL.
        assertEquals("<!DOCTYPE html><html><head><script src=\"https://ads.example/sdk.js\"></script></head><body></body></html>",
                Shadows.shadowOf(engine.page.view).getLastLoadData().data);
        // jsLoaded is sent twice, but the next assertion expects the engine in loaded only once,
        // so repeat reports are dropped.
        client.routeGmsg(Uri.parse("gmsg://mobileads.google.com/jsLoaded"));
        client.routeGmsg(Uri.parse("gmsg://mobileads.google.com/jsLoaded"));
        assertEquals(Arrays.asList(engine), loaded);
        // A full minute after a successful load, calls is still empty, so the timeout never
        // reports an error for an engine that has loaded.
        idleMainFor(60000L);
        assertTrue(calls.isEmpty());

        // A url that never reports fails after a minute.
        new DispatchRunnable(new JsEngineFactory(context, new Config(), "https://ads.example/engine.html"), engineCallback(loaded)).run();
        JsEngine silent = queuedEngine();
        // At 59999 ms nothing has failed. The extra millisecond below reaches 60000 ms, and only
        // then is "error" recorded.
        idleMainFor(59999L);
        assertEquals("https://ads.example/engine.html", Shadows.shadowOf(silent.page.view).getLastLoadedUrl());
        assertTrue(calls.isEmpty());
        idleMainFor(1L);
        assertEquals(Arrays.asList("error"), calls);

        // An engine that can't be made fails at once.
        zzt.start(new SdkState(context, "24.0.0"));
        new DispatchRunnable(new JsEngineFactory(null, new Config(), "sdk.js"), engineCallback(loaded)).run();
        assertEquals(Arrays.asList("error", "error"), calls);
        assertEquals(1, loaded.size());
    }

    /**
     * The queue starts with one entry. After both runs it holds two, with first at the head, so
     * the first run added only its first track, ahead of the existing entry, and the array holding
     * null added nothing.
     */
    @Test
    public void signalTrackIsQueuedFirstAndBinderConnectionSetsTheService() throws Exception {
        zzv generator = new zzv();
        generator.queue.entries.add(AdFutures.immediateFuture(new Track()));
        Track first = new Track();
        new DispatchRunnable(generator, new Track[] {first, new Track()}).run();
        new DispatchRunnable(generator, new Track[] {null}).run();
        assertEquals(2, generator.queue.entries.size());
        assertSame(first, generator.queue.entries.peekFirst().get());

        List<Runnable> queued = new ArrayList<>();
        // The Client hands callbacks to queued instead of running them, so the test decides when
        // connection listeners fire.
        ConnectionHolder none = new ConnectionHolder(new ConnectionHolder.Client(queued::add));
        // A null binder is refused with a failure message and no state change.
        new DispatchRunnable(none, (IBinder) null).run();
        assertEquals("Null service connection", none.failureMessage);
        ConnectionHolder dead = new ConnectionHolder(new ConnectionHolder.Client(queued::add));
        // A binder that reports itself not alive is refused too: state stays 0 and no callback is
        // queued.
        new DispatchRunnable(dead, new Binder() {
            public boolean isBinderAlive() { return false; }
        }).run();
        assertEquals("Binder is dead", dead.failureMessage);
        assertEquals(0, dead.state);
        assertTrue(queued.isEmpty());

        ConnectionHolder live = new ConnectionHolder(new ConnectionHolder.Client(queued::add));
        live.connectedListeners.add(() -> calls.add("connected"));
        Binder binder = new Binder();
        // A live binder moves the holder to state 2 and wraps it as the service. Connected
        // listeners run only when the queued callback is run by hand below.
        new DispatchRunnable(live, binder).run();
        assertEquals(2, live.state);
        assertSame(binder, live.service.binder);
        queued.get(0).run();
        assertEquals(Arrays.asList("connected"), calls);
    }

    /** On this platform a TrackInfo hides the format of audio and video tracks; this one tells it, as it was made. */
    @Implements(MediaPlayer.TrackInfo.class)
    public static class ShadowTrackInfo {
        /**
         * Robolectric injects the TrackInfo this shadow stands behind, so getFormat can read that
         * instance's own field.
         */
        @RealObject
        private MediaPlayer.TrackInfo real;

        /**
         * Returns the private mFormat given at construction, so the code under test sees the
         * format the test built.
         */
        @Implementation
        protected MediaFormat getFormat() {
            return ReflectionHelpers.getField(real, "mFormat");
        }
    }

    /**
     * Builds a TrackInfo through its hidden (int, MediaFormat) constructor. The player reports
     * that track followed by a null entry, so every run below also shows that the code under test
     * tolerates null entries in the track list.
     */
    private static MediaPlayer playerWith(int type, MediaFormat format) {
        MediaPlayer.TrackInfo track = ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                ReflectionHelpers.ClassParameter.from(int.class, type), ReflectionHelpers.ClassParameter.from(MediaFormat.class, format));
        return new MediaPlayer() {
            @Override
            public TrackInfo[] getTrackInfo() {
                return new TrackInfo[] {track, null};
            }
        };
    }

    /**
     * Takes key/value pairs. The value's runtime type picks the setter: String uses setString,
     * Float uses setFloat, anything else is cast to Integer. An odd number of entries throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static MediaFormat format(Object... entries) {
        MediaFormat format = new MediaFormat();
        for (int i = 0; i < entries.length; i += 2) {
            Object value = entries[i + 1];
            if (value instanceof String) {
                format.setString((String) entries[i], (String) value);
            } else if (value instanceof Float) {
                format.setFloat((String) entries[i], (Float) value);
            } else {
                format.setInteger((String) entries[i], (Integer) value);
            }
        }
        return format;
    }

    /**
     * The shadow is needed because, without it, getFormat on these tracks would not return the
     * format they were built with.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = ShadowTrackInfo.class)
    public void playerEventsReachTheirTargetsAndListeners() throws Exception {
        // The message handler receives type 7 and payload "volume", recorded as "message 7
        // volume", and the message is marked delivered.
        PlayerInternal internal = new PlayerInternal(new Object());
        PlayerMessage message = new PlayerMessage((type, payload) -> calls.add("message " + type + " " + payload), 7, "volume");
        new DispatchRunnable(internal, message).run();
        assertTrue(message.delivered);
        PlaybackException failure = new PlaybackException("renderer gone", null);
        PlayerMessage failing = new PlayerMessage((type, payload) -> {
            throw failure;
        }, 1, null);
        // A PlaybackException thrown by the handler comes out of run() wrapped in a
        // RuntimeException as its cause, and the message still counts as delivered.
        try {
            new DispatchRunnable(internal, failing).run();
            fail("a failed delivery went unnoticed");
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
        assertTrue(failing.delivered);

        List<Map<String, String>> events = new ArrayList<>();
        Listener listener = new Listener() {
            public void reportError(String what, Exception error) { calls.add(what + " " + error.getMessage()); }
            public void reportException(String what, Exception error) { calls.add(what + " " + error.getMessage()); }

            public void dispatch(String event, Map<String, String> params) {
                calls.add(event);
                events.add(params);
            }
        };
        // The first load error comes before any listener is set and leaves no trace. With a
        // listener, an error goes to reportError as "onLoadError". With loadErrorsAsExceptions on,
        // it goes to reportException as "onLoadException" instead.
        VideoPlayerAdapter adapter = new VideoPlayerAdapter(new Object());
        MediaLoadable loadable = new MediaLoadable(adapter);
        new DispatchRunnable(loadable, new IOException("dropped")).run();
        adapter.listener = listener;
        new DispatchRunnable(loadable, new IOException("timed out")).run();
        adapter.settings.loadErrorsAsExceptions = true;
        new DispatchRunnable(loadable, new IOException("reset")).run();

        Player player = new Player();
        player.listener = listener;
        player.callback = new VideoPlayerListener() {
            public void onReady() { calls.add("ready"); }
            public void onEvent(String event, String key1, String value1, String key2, String value2) { }
        };
        MediaPlayer video = playerWith(1, format("frame-rate", 29.97f, "bitrate", 800000, "width", 1920, "height", 1080,
                "mime", "video/avc", "codecs-string", "avc1"));
        // While the metadataEvents flag is off, a prepared player only calls onReady. After the
        // flag is set, each video or audio track also dispatches "onMetadataEvent".
        new DispatchRunnable(player, video).run();
        ServiceRegistry.INSTANCE.tertiary.set(Settings.metadataEvents, true);
        new DispatchRunnable(player, video).run();
        // A format with only an integer frame rate yields a map with just frameRate "30". Absent
        // keys are left out rather than sent empty.
        new DispatchRunnable(player, playerWith(1, format("frame-rate", 30))).run();
        new DispatchRunnable(player, playerWith(2, format("mime", "audio/mp4a-latm", "codecs-string", "mp4a.40.2"))).run();
        // A track of type 4 produces "ready" but no metadata event, so events ends with three
        // maps.
        new DispatchRunnable(player, playerWith(4, format("mime", "text/vtt"))).run();
        assertEquals(Arrays.asList("message 7 volume", "onLoadError timed out", "onLoadException reset", "ready",
                "onMetadataEvent", "ready", "onMetadataEvent", "ready", "onMetadataEvent", "ready", "ready"), calls);
        // Worked values: frame rate 29.97f becomes "29.97"; width 1920 and height 1080 are joined
        // as "1920x1080"; bitrate 800000 is sent as text and also kept as player.bitRate.
        assertEquals(Map.of("frameRate", "29.97", "bitRate", "800000", "resolution", "1920x1080", "videoMime", "video/avc", "videoCodec", "avc1"),
                events.get(0));
        assertEquals(Integer.valueOf(800000), player.bitRate);
        assertEquals(Map.of("frameRate", "30"), events.get(1));
        assertEquals(Map.of("audioMime", "audio/mp4a-latm", "audioCodec", "mp4a.40.2"), events.get(2));

        List<String> timeline = new ArrayList<>();
        ProgressiveMediaPeriod.Listener periodListener = (durationUs, isSeekable, isLive) -> timeline.add(durationUs + " " + isSeekable + " " + isLive);
        ProgressiveMediaPeriod period = new ProgressiveMediaPeriod(periodListener);
        // A seekable map with a duration of 5000000 us is stored on the period, sets dataType 1,
        // finishes preparation, and reports "5000000 true false" to the listener.
        SeekMap seekable = new SeekMap() {
            public boolean isSeekable() { return true; }
            public long getDurationUs() { return 5000000L; }
            public SeekPointPair getSeekPoints(long timeUs) { return null; }
        };
        new DispatchRunnable(period, seekable).run();
        assertSame(seekable, period.seekMap);
        assertEquals(1, period.dataType);
        assertTrue(period.prepareFinished);
        ProgressiveMediaPeriod live = new ProgressiveMediaPeriod(periodListener);
        // A SeekMapImpl built with this duration value sets dataType 7 and reports not seekable
        // and live, as the second timeline entry shows.
        new DispatchRunnable(live, new SeekMapImpl(-9223372036854775807L, 0L)).run();
        assertEquals(7, live.dataType);
        // With icyHeaders set and the period already prepared, the stored map is replaced by one
        // that is not seekable, while the duration is still taken from the given map.
        // prepareFinished stays false, and the listener still hears "5000000 true false".
        ProgressiveMediaPeriod preparedPeriod = new ProgressiveMediaPeriod(periodListener);
        preparedPeriod.icyHeaders = new Object();
        preparedPeriod.prepared = true;
        new DispatchRunnable(preparedPeriod, seekable).run();
        assertFalse(preparedPeriod.seekMap.isSeekable());
        assertEquals(5000000L, preparedPeriod.durationUs);
        assertFalse(preparedPeriod.prepareFinished);
        assertEquals(Arrays.asList("5000000 true false", "-9223372036854775807 false true", "5000000 true false"), timeline);
    }

    @Test
    public void valuesAndEventsReachTheirTakers() {
        LockedInt source = new LockedInt();
        source.set(42);
        // The consumer records whether it holds source.lock. The expected "42 locked false" shows
        // the value is handed over after the lock is released.
        new DispatchRunnable(source, v -> calls.add(v + " locked " + Thread.holdsLock(source.lock))).run();

        Object given = new Object();
        List<Object> provided = new ArrayList<>();
        // The supplier's value goes to the callback as the same instance. In the next run, a
        // RemoteException thrown by the callback does not escape run().
        new DispatchRunnable(() -> given, (RemoteValueCallback) provided::add).run();
        assertEquals(Arrays.asList(given), provided);
        new DispatchRunnable(() -> given, (RemoteValueCallback) v -> {
            throw new RemoteException("callback gone");
        }).run();

        Bus bus = new Bus();
        List<Map> infos = new ArrayList<>();
        bus.listeners.add((event, params) -> {
            calls.add(event);
            infos.add(params);
        });
        Map<String, String> info = Collections.singletonMap("gcache", "hit");
        // The bus sends "onGcacheInfoEvent" with the very map it was given, not a copy.
        new DispatchRunnable(bus, info).run();
        assertSame(info, infos.get(0));

        Cache cache = new Cache();
        Request request = new Request();
        // A MultiRoleHolder wrapping a Cache forwards the Request into cache.requests.
        new DispatchRunnable(new MultiRoleHolder(cache), request).run();
        assertEquals(Arrays.asList(request), cache.requests);

        app.ads.Message message = new app.ads.Message();
        List<app.ads.Message> received = new ArrayList<>();
        new DispatchRunnable((Receiver) received::add, message).run();
        assertEquals(Arrays.asList(message), received);

        ValueSlot holder = new ValueSlot();
        SlotValue handed = new SlotValue();
        new DispatchRunnable(holder, handed).run();
        assertSame(handed, holder.value);

        // The controller takes both listener roles. Its handle receives the event name, and the
        // last assertion expects that name in calls.
        class Controller implements PlaybackEventListener, MediaController {
            public void onPlaybackEvent(Object event, long elapsedRealtimeMs) { }
            public void handle(String event) { calls.add(event); }
        }
        new DispatchRunnable(new MultiRoleAdapter(new android.os.Handler(Looper.getMainLooper()), new Controller()), "onVideoPause").run();
        // Order matters: the locked value first, then the bus event, then the controller event.
        assertEquals(Arrays.asList("42 locked false", "onGcacheInfoEvent", "onVideoPause"), calls);
    }

    @Test
    public void barrierWaitsForTheLockHolder() throws Exception {
        SyncLock lock = new SyncLock();
        // run() on a MultiRoleHolder with a SyncLock must block while the test holds that lock and
        // then finish without throwing.
        runBehindLock(lock, new DispatchRunnable(new MultiRoleHolder(new Object()), lock), () -> { });
        // A Command given a plain string has no visible effect; the test only requires that run()
        // returns.
        new DispatchRunnable(new Command(), "nothing to run").run();
    }

    @Test
    public void remoteFailureOverlayAndResultSinkDoTheirWork() {
        List<AdErrorParcel> errors = new ArrayList<>();
        Holder holder = new Holder();
        holder.delegate = new MediationAdapterListener() {
            public void onAdFailedToLoadWithAdError(AdErrorParcel error) { }
            public void onAdFailedToLoadWithMessage(int code, String message) { }
            public void onAdFailedToLoad(int code) { }
            public void zzj() { }

            public void onAdFailedToLoad(AdErrorParcel error) throws RemoteException {
                errors.add(error);
                throw new RemoteException("listener gone");
            }
        };
        // The ApiSource's code 3 and message "No fill" reach onAdFailedToLoad as an AdErrorParcel.
        // The RemoteException thrown there is caught and logged once at WARN under "Ads".
        new DispatchRunnable(holder, new ApiSource(3, "No fill")).run();
        assertEquals(3, errors.get(0).code);
        assertEquals("No fill", errors.get(0).message);
        assertEquals(Arrays.asList("#007 Could not call remote method."), logged("Ads", Log.WARN));

        Bundle info = new Bundle();
        // The overlay parcel starts AdActivity, with the parcel's own Bundle instance attached
        // under the AdOverlayInfo extra key.
        new DispatchRunnable(new zzbye(context), new AdOverlayInfoParcel(info)).run();
        Intent started = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertSame(info, started.getBundleExtra("com.google.android.gms.ads.internal.overlay.AdOverlayInfo"));

        List<ResultWrapper<?>> offered = new ArrayList<>();
        Runnable work = () -> calls.add("work");
        // When the sink's offer accepts, the task is wrapped and handed over, not run. When the
        // offer returns false or throws RemoteException, the task runs at once, which gives the
        // two "work" entries below.
        new DispatchRunnable(new ResultSink(offered::add), work).run();
        assertSame(work, offered.get(0).task);
        assertTrue(calls.isEmpty());
        new DispatchRunnable(new ResultSink(task -> false), work).run();
        new DispatchRunnable(new ResultSink(task -> {
            throw new RemoteException("remote gone");
        }), work).run();
        assertEquals(Arrays.asList("work", "work"), calls);
    }

    @Test
    public void ownerUpdatesGoToTheirChannels() {
        JsEngineLoad single = new JsEngineLoad(null, null, null);
        single.listeners = new EventListeners();
        Event first = new Event();
        // With plain EventListeners, the event goes into their events list.
        new DispatchRunnable(single, first).run();
        assertEquals(Arrays.asList(first), ((EventListeners) single.listeners).events.items);
        JsEngineLoad dual = new JsEngineLoad(null, null, null);
        EventAndUpdateListeners channels = new EventAndUpdateListeners();
        dual.listeners = channels;
        Event second = new Event();
        // With separate channels and a Marker argument, which may be null, the event goes to the
        // events channel only and updates stays empty.
        new DispatchRunnable(dual, second, (Marker) null).run();
        assertEquals(Arrays.asList(second), channels.events.items);
        assertTrue(channels.updates.items.isEmpty());
    }

    /**
     * Posts the job to the engine's thread guard and waits for that post to finish, then reads the
     * result. An exception from the job comes out of task.get() as an ExecutionException.
     */
    private static <T> T onWorker(MeasurementService engine, Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        engine.getThreadGuard().post(task).get();
        return task.get();
    }

    /**
     * Only the package name, the app ID and the version vary the record; the other arguments are
     * fixed.
     */
    private AppMetadata metadata(String version) {
        return new AppMetadata(context.getPackageName(), "1:1234:android:abcd", version, "store", 1L, 0L, null, true, false, 0L, "token", 0L,
                0L, 0, true, false, null, null, 0L, null, null, "G1");
    }

    @Test
    public void appRecordIsRefreshedFromTheMetadata() throws Exception {
        String appId = context.getPackageName();
        // The installed version is set to "1.0" to match the first metadata record.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(appId).versionName = "1.0";
        MeasurementServiceImpl binder = (MeasurementServiceImpl) Robolectric.setupService(AppMeasurementService.class).onBind(new Intent());
        MeasurementService engine = binder.engine;
        // The first call creates the app record, whose app ID is then read on the engine's worker.
        // The second call, with version "1.1", updates the same record.
        binder.setMeasurementEnabled(metadata("1.0"));
        assertEquals("1:1234:android:abcd", onWorker(engine, () -> engine.database.getApp(appId).getGmpAppId()));
        binder.setMeasurementEnabled(metadata("1.1"));
        assertEquals("1.1", onWorker(engine, () -> engine.database.getApp(appId).getAppVersion()));
    }

    /**
     * Records setCurrentScreen arguments as one string, or throws RemoteException when failing is
     * set. The other methods do nothing or return null.
     */
    private IMeasurementService service(boolean failing) {
        return new IMeasurementService() {
            public void onAppLaunch(AppMetadata metadata) { }
            public void setMeasurementEnabled(AppMetadata metadata) { }
            public void setConditionalUserProperty(ConditionalProperty property, AppMetadata metadata) { }
            public void setDefaultEventParameters(Bundle params, AppMetadata metadata) { }
            public String getAppInstanceId(AppMetadata metadata) { return null; }
            public IBinder asBinder() { return null; }

            public void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException {
                if (failing) {
                    throw new RemoteException("service gone");
                }
                calls.add(screenId + " " + screenName + " " + screenClass + " " + packageName);
            }
        };
    }

    @Test
    public void currentScreenGoesToTheBoundServiceOrIsLogged() throws Exception {
        MeasurementCore core = new MeasurementCore(context, true);
        MeasurementServiceClient client = core.getServiceClient();
        // With no service bound, the screen is not sent and one error is logged under "FA".
        new DispatchRunnable(client, new ActivityRecord(7L, "Home", "MainActivity")).run();
        assertEquals(Arrays.asList("Failed to send current screen to service"), logged("FA", Log.ERROR));

        client.service = service(false);
        new DispatchRunnable(client, new ActivityRecord(7L, "Home", "MainActivity")).run();
        // A null record is sent as screen ID 0 with null names; the package name is always
        // appended.
        new DispatchRunnable(client, (ActivityRecord) null).run();
        String app = context.getPackageName();
        assertEquals(Arrays.asList("7 Home MainActivity " + app, "0 null null " + app), calls);
        // Sending was activity: a minute later the client lets the service go.
        idleMainFor(60000L);
        // Waits for an empty task on the worker, so work queued there by the idle timeout has run
        // before the service is checked.
        core.getWorker().post(() -> { }).get();
        assertNull(client.service);

        client.service = service(true);
        new DispatchRunnable(client, new ActivityRecord(8L, "Settings", "SettingsActivity")).run();
        // The second ERROR entry starts with the message prefix followed by the exception's string
        // form.
        assertTrue(logged("FA", Log.ERROR).get(1).startsWith("Failed to send current screen to the service: android.os.RemoteException: service gone"));
    }

    @Test
    public void disconnectedServiceIsForgottenAndListenerIsRegistered() throws Exception {
        MeasurementCore core = new MeasurementCore(context, true);
        MeasurementServiceClient client = core.getServiceClient();
        client.service = service(false);
        ComponentName name = new ComponentName(context, AppMeasurementService.class);
        // Handling a disconnect on the core's worker clears client.service and logs the component
        // name at DEBUG.
        core.getWorker().post(new DispatchRunnable(new ServiceConnection(client), name)).get();
        assertNull(client.service);
        assertEquals(Arrays.asList("Disconnected from device MeasurementService: " + name), logged("FA", Log.DEBUG));

        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService();
        dynamite.core = core;
        OnEventListener listener = (origin, eventName, params, timestamp) -> calls.add(origin + " " + eventName);
        // Registering the listener through the dynamite service makes events logged by the
        // frontend reach it with their origin and name.
        new DispatchRunnable(dynamite, listener).run();
        core.getFrontend().logEvent("app", "level_up", new Bundle());
        assertEquals(Arrays.asList("app level_up"), calls);
    }

    @Test
    public void unmatchedKindFailsTheFetchToItsListener() throws Exception {
        List<FailedResult> failures = new ArrayList<>();
        // The request hands a failed result to its listener.
        FetchRequest request = new FetchRequest(failures::add);
        FailedResult result = new FailedResult(new IOException("connection reset"));
        DispatchRunnable task = new DispatchRunnable(request, result);
        task.run();
        assertEquals(Arrays.asList(result), failures);
        // A listener cleared under the request's lock is not called.
        runBehindLock(request.lock, task, () -> request.listener = null);
        assertEquals(1, failures.size());
    }
}
