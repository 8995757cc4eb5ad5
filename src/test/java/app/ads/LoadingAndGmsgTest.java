/*
 * Robolectric tests for an ad request task, a loader session, a pause task, listener providers,
 * gmsg handlers and the app-event hub, driven by two hand-written fakes. WebView records each call
 * as a string in calls, so tests can check the exact order of web-view calls. Loader records the
 * objects its methods receive and can be switched to throw RemoteException. Each test passes null
 * or lambdas for parts it does not use, then asserts on recorded calls or returned objects.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.RemoteAdLoader;
import com.google.android.gms.internal.ads.RemoteLoadCallback;
import com.google.android.gms.internal.ads.RemoteShowCallback;
import com.google.android.gms.internal.ads.AdTaskSettings;
import com.google.android.gms.internal.ads.ComponentFactory;
import com.google.android.gms.internal.ads.WebViewComponent;
import com.google.android.gms.internal.ads.SlotPair;
import com.google.android.gms.internal.ads.AdFutures;
import com.google.android.gms.internal.ads.LoadedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import wrapper.ValueWrapper;

/** Ad loading, the providers, and the ad web view's gmsg handlers and app events. */
@RunWith(RobolectricTestRunner.class)
public class LoadingAndGmsgTest {

    /**
     * Fake AdWebView: each recording method appends its name, plus its argument where it has one.
     * zzH returns a real View so tests can check visibility changes.
     */
    static final class WebView implements AdWebView {
        final List<String> calls = new ArrayList<>();
        final View view = new View(RuntimeEnvironment.getApplication());

        @Override public void markLoaded() { calls.add("markLoaded"); }
        @Override public void zzL() { calls.add("zzL"); }
        @Override public void onPause() { calls.add("onPause"); }
        @Override public void setCustomClose(boolean enabled) { calls.add("setCustomClose " + enabled); }
        @Override public void addGmsgHandler(String path, MessageHandler handler) { calls.add("gmsg " + path); }
        @Override public void callJsFunction(String name, org.json.JSONObject data) { calls.add("js " + name); }
        @Override public com.google.android.gms.internal.ads.AdOverlay zzh() { return null; }
        @Override public View zzH() { return view; }
    }

    /**
     * Fake RemoteAdLoader: loadAd records the request and then the callback's session,
     * setShowCallback records the show callback's session, and show records the wrapped value.
     */
    static final class Loader implements RemoteAdLoader {
        final List<Object> calls = new ArrayList<>();
        boolean fail;

        @Override
        public void loadAd(AdRequestParcel request, RemoteLoadCallback loadCallback) throws RemoteException {
            // With fail set, loadAd throws before recording anything.
            if (fail) {
                throw new RemoteException("gone");
            }
            calls.add(request);
            calls.add(loadCallback.session);
        }

        @Override public void setShowCallback(RemoteShowCallback showCallback) { calls.add(showCallback.session); }
        @Override public void show(ValueWrapper<?> activity) { calls.add(activity.value); }
    }

    @Test
    public void viewRequestRunsThePipelineOnTheGivenParams() throws Exception {
        LoadedAd ad = new LoadedAd() { };
        List<Object> requests = new ArrayList<>();
        // The pipeline records the request it is asked to run and answers with an already
        // completed future holding ad.
        RequestPipeline<LoadedAd> pipeline = new RequestPipeline<LoadedAd>() {
            @Override
            public AdFuture<LoadedAd> execute(Object request) {
                requests.add(request);
                return AdFutures.immediateFuture(ad);
            }
        };
        ViewRequestTask task = new ViewRequestTask(new ComponentFactory(null, pipeline), new SlotPair(null, null), null);
        RequestParams params = new RequestParams();
        Bundle bundle = new Bundle();
        assertSame(ad, task.buildRequest(params, bundle).get());
        // buildRequest packs params and bundle into one ValuePair, first then second, and runs the
        // pipeline on that pair.
        ValuePair request = (ValuePair) requests.get(0);
        assertSame(params, request.first);
        assertSame(bundle, request.second);
    }

    @Test
    public void loaderSessionLoadsAndShowsThroughItsRemoteLoader() {
        Loader loader = new Loader();
        AdLoaderSession session = new AdLoaderSession(1, RuntimeEnvironment.getApplication(), null,
                new ComponentFactory(() -> loader, null), "unit");
        AdRequestParcel request = new AdRequestParcel();
        session.loadAd(request);
        session.show();
        // Expected order: the request and session from loadAd, then the session again from
        // setShowCallback during show, then the wrapped value from show, which is null here.
        assertEquals(List.of(request, session, session), loader.calls.subList(0, 3));
        assertEquals(null, loader.calls.get(3));
        // With the loader failing, loadAd does not throw to the test. The RemoteException ends up
        // logged with the #007 message the check looks for.
        loader.fail = true;
        session.loadAd(request);
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.equals("#007 Could not call remote method.")));
    }

    @Test
    public void pauseTaskPausesTheViewBeforeHandingOnTheAd() {
        WebView view = new WebView();
        Object ad = new Object();
        // The first run, with settings true and a banner source, calls markLoaded first. The
        // second, with false and a rewarded source, skips it. Both then call zzL and onPause in
        // that order and hand back the source's ad unchanged.
        assertSame(ad, new PauseTask(null, view, new AdTaskSettings(true), (BannerAdSource) () -> ad).transform(null));
        assertEquals(List.of("markLoaded", "zzL", "onPause"), view.calls);
        view.calls.clear();
        assertSame(ad, new PauseTask(null, view, new AdTaskSettings(false), (RewardedAdSource) () -> ad).transform(null));
        assertEquals(List.of("zzL", "onPause"), view.calls);
    }

    @Test
    public void providersPairListenersWithExecutors() {
        AdEventListener listener = new AdEventListener() { };
        // The third argument selects the product. With 0, the supplied listener is paired with
        // AdExecutors.defaultExecutor. With 1, an AdViewListener is built around the component's
        // web view and paired with the supplied executor.
        ListenerEntry<?> entry = (ListenerEntry<?>) new SupplierFactory(null, () -> listener, 0).get();
        assertSame(listener, entry.listener);
        assertSame(AdExecutors.defaultExecutor, entry.executor);
        WebView view = new WebView();
        Executor executor = Runnable::run;
        entry = (ListenerEntry<?>) new SupplierFactory(new WebViewComponent(view), () -> executor, 1).get();
        assertSame(view, ((AdViewListener) entry.listener).webView);
        assertSame(executor, entry.executor);
        // Each get builds a new SdkConfig holding 19, 20 and 1008. The test compares identity, not
        // equality, to show that no instance is cached.
        SdkConfig config = (SdkConfig) FactoryHolder.factory.get();
        assertEquals(List.of(19, 20, 1008), List.of(config.major, config.minor, config.build));
        assertTrue(config != FactoryHolder.factory.get());
        try {
            // A null from the supplier is rejected with NullPointerException instead of being
            // passed on.
            new NonNullProvider(null, () -> null).get();
            fail("null was provided");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void gmsgHandlersDriveTheWebView() {
        WebView view = new WebView();
        // disabled=true leads to setCustomClose(false), and a missing key leads to
        // setCustomClose(true).
        new DisabledFlagHandler().handle(view, Map.of("disabled", "true"));
        new DisabledFlagHandler().handle(view, Map.of());
        assertEquals(List.of("setCustomClose false", "setCustomClose true"), view.calls);
        // The view starts hidden, so the assertion shows that showOverlay made it visible, even
        // with a null second argument.
        view.view.setVisibility(View.GONE);
        ShowOverlayPolicy.INSTANCE.showOverlay(view, null);
        assertEquals(View.VISIBLE, view.view.getVisibility());
    }

    @Test
    public void appEventsReachEveryListener() {
        List<String> heard = new ArrayList<>();
        AppEventReceiver receiver = (name, data) -> heard.add(name + "=" + data);
        SignalListenerHub hub = new SignalListenerHub(
                Collections.singleton(new ListenerEntry<>(receiver, Runnable::run)));
        hub.onAppEvent("reward", "10");
        assertEquals(List.of("reward=10"), heard);
    }
}
