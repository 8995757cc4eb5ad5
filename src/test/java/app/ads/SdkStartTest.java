/*
 * Runs the app's real SDK path end to end: enables throttled signals, initialises MobileAds, loads
 * and shows an app open ad, and waits for the signals report to be logged. Initialisation
 * registers a network callback with the connectivity manager and completes later. The test
 * therefore polls with real sleeps and main-looper idling, capped at 100 rounds, before checking
 * the load, the show callbacks and the log.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.util.zzs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.ads2.NetworkStateCallback;

/**
 * The app's MobileAds calls start the SDK's network callback and initialise its adapters from config,
 * load and show through its loader session, and hand load outcomes to its signals request.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void initializeStartsTheSdkAndAdsLoadAndShowThroughIt() throws Exception {
        // The flag is set before initialise and load, so that the load's outcome is sent to the
        // throttled signals request that produces the log line checked at the end.
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.THROTTLED_SIGNALS_ENABLED, true);
        Application app = RuntimeEnvironment.getApplication();
        List<Object> done = new ArrayList<>();
        MobileAds.initialize(app, done::add);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The first callback registered with the shadow connectivity manager is the SDK's
        // NetworkStateCallback. Calling onLost on it clears the shared availability flag.
        NetworkStateCallback callback = (NetworkStateCallback) shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        callback.onLost(null);
        assertTrue(!zzs.networkAvailable);

        List<AppOpenAd> ads = new ArrayList<>();
        AppOpenAd.load(app, "unit", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        ads.add(ad);
                    }
                });
        // Waits at most 100 × 20 ms = 2 s for the initialisation callback, idling the looper each
        // round so posted work runs.
        for (int i = 0; i < 100 && done.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, done.size());
        List<String> shown = new ArrayList<>();
        ads.get(0).setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown.add("showed");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                shown.add("dismissed");
            }
        });
        // Robolectric's setup() takes the activity through create, start and resume before it is
        // used to show the ad.
        ads.get(0).show(Robolectric.buildActivity(Activity.class).setup().get());
        // Both the shown and the dismissed callbacks arrive once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showed", "dismissed"), shown);
        String report = null;
        // Polls the "Ads" log tag for up to 100 × 50 ms = 5 s, since the report is written after
        // the load outcome is handled.
        for (int i = 0; i < 100 && report == null; i++) {
            report = ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg)
                    .filter(msg -> msg.startsWith("Signals report")).findFirst().orElse(null);
            Thread.sleep(50);
        }
        assertTrue(report, report.startsWith("Signals report: status 2"));
    }
}
