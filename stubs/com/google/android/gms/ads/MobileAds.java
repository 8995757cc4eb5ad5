/*
 * Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt). Only the
 * members the app calls. Initialisation and ad loads complete on the main looper through the
 * listeners they are given; a test sets loadError to make every load fail. Initialisation also
 * starts the SDK's own parts: its network callback, and the throttled signals request that each
 * ad load's outcome hands on to (with the device's network signals). Full-screen ads load and
 * show through the SDK's loader session. Initialisation runs the SDK's adapter initialisation from
 * config (app.ads2.DispatchTask), and the init listener hears through the SDK's init-complete task
 * (app.dispatch.DispatchRunnable).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.SignalRecord;
import com.google.android.gms.internal.ads.ValueHolder;
import com.google.android.gms.internal.ads.InitState;
import com.google.android.gms.internal.ads.ListenableAdFuture;

import com.google.android.gms.internal.ads.RemoteAdLoader;
import com.google.android.gms.internal.ads.RemoteLoadCallback;
import com.google.android.gms.internal.ads.RemoteShowCallback;
import com.google.android.gms.internal.ads.ComponentFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import app.ads.AdExecutors;
import app.ads.AdLoaderSession;
import app.ads.AdRequestParcel;
import app.ads.AdapterInitializer;
import app.ads.AdapterUnavailableException;
import app.ads.ConnectivityMonitor;
import app.ads.ThrottledSignalSender;
import app.ads2.DispatchTask;
import app.ads2.NetworkStateCallback;
import wrapper.ValueWrapper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The real MobileAds has no loadError, post, loaded or complete members. Its initialize gets its
 * configuration and initialises mediation adapters from the network, where this one uses the fixed
 * settings below.
 */
public class MobileAds {
    /** When not null, every ad load fails with this message. */
    public static String loadError;

    private static ThrottledSignalSender signalSender;
    private static final AtomicLong sessions = new AtomicLong();

    /**
     * The SDK's config server is not rebuilt: the initializer settings it gives name no mediation
     * adapters (the app embeds none).
     */
    private static final String INITIALIZER_SETTINGS = "{\"initializer_settings\":{\"config\":{}}}";
    private static final ScheduledExecutorService adapterTimeouts = Executors.newSingleThreadScheduledExecutor();

    /** Starts the SDK, then initialises the configured adapters; the listener hears once they are done. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        start(context.getApplicationContext());
        // The adapter factory builds nothing and throws AdapterUnavailableException for any
        // adapter the settings name, so unlike the real SDK no mediation adapter is ever created.
        AdapterInitializer adapters = new AdapterInitializer(adapterTimeouts, AdExecutors.DEFAULT,
                AdExecutors.DEFAULT, (key, config) -> {
                    throw new AdapterUnavailableException(key);
                }, event -> Log.i("Ads", "Adapter event " + event));
        adapters.onComplete = () -> post(new app.dispatch.DispatchRunnable(new InitState(new InitializationStatus()), listener));
        AdExecutors.DEFAULT.execute(new DispatchTask(new ValueHolder(adapters), INITIALIZER_SETTINGS));
    }

    private static synchronized void start(final Context app) {
        if (signalSender != null) {
            return;
        }
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        if (connectivity != null) {
            connectivity.registerDefaultNetworkCallback(new NetworkStateCallback());
        }
        com.google.android.gms.ads.internal.zzt.start(new com.google.android.gms.internal.ads.SdkState(app, "stand-in"));
        zzg settings = new zzg();
        ConnectivityMonitor monitor = new ConnectivityMonitor(app, () -> deviceSignals(app), event -> {
            SignalRecord signal = (SignalRecord) event;
            Log.i("Ads", "Signals report: status " + signal.getStatus() + ", formats " + signal.getFormats()
                    + ", network " + signal.getNetworkInfo().getConnectionType() + ", state " + signal.getNetworkState());
        }, new MultiRoleHolder(AdExecutors.DEFAULT), settings);
        signalSender = new ThrottledSignalSender(monitor, settings);
    }

    /** The device's network signals: connection type and subtype, and the network's state. */
    private static ListenableAdFuture<Bundle> deviceSignals(Context app) {
        Bundle signals = new Bundle();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (info == null) {
            signals.putInt("cnt", -1);
        } else {
            signals.putInt("cnt", info.getType());
            signals.putInt("gnt", info.getSubtype());
            Bundle network = new Bundle();
            network.putInt("active_network_state", info.getDetailedState().ordinal());
            Bundle device = new Bundle();
            device.putBundle("network", network);
            signals.putBundle("device", device);
        }
        ListenableAdFuture<Bundle> future = new ListenableAdFuture<>();
        future.set(signals);
        return future;
    }

    /** Hands a load's outcome (null error on success) on to the SDK's signals request. */
    static void loaded(AdError error) {
        ThrottledSignalSender sender = signalSender;
        if (sender == null) {
            return;
        }
        if (error == null) {
            sender.onAdLoaded();
        } else {
            sender.onAdFailedToLoad(error.zza());
        }
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Loads a full-screen ad through the SDK's loader session (app.ads.AdLoaderSession), whose
     * remote loader here logs the ad unit and completes the load: the ad on success, a LoadAdError
     * while loadError is set. The loaded ad shows through the same session.
     */
    public static <T> void complete(Context context, String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        RemoteAdLoader remote = new RemoteAdLoader() {
            // The remote loader never sends the request. It completes from loadError alone and, on
            // success, hands back the very ad object the caller passed in instead of one served by
            // the ad network.
            @Override
            public void loadAd(AdRequestParcel request, RemoteLoadCallback loadCallback) {
                Log.i("Ads", "Loading ad unit " + adUnitId);
                if (ad instanceof FullScreenAd) {
                    ((FullScreenAd) ad).session = loadCallback.session;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadError != null) {
                            LoadAdError error = new LoadAdError(3, loadError);
                            callback.onAdFailedToLoad(error);
                            loaded(error);
                        } else {
                            callback.onAdLoaded(ad);
                            loaded(null);
                        }
                    }
                });
            }

            @Override
            public void setShowCallback(RemoteShowCallback showCallback) {
            }

            // Unlike a real full-screen ad, this ignores the activity and draws nothing. showNow
            // reports the ad showed at once and dismissed on the next main-looper turn.
            @Override
            public void show(ValueWrapper<?> activity) {
                ((FullScreenAd) ad).showNow();
            }
        };
        new AdLoaderSession(sessions.incrementAndGet(), context, null, new ComponentFactory(() -> remote, null), adUnitId)
                .loadAd(new AdRequestParcel());
    }
}
