/*
 * Covers the exit confirmation screen and the paths into and out of it. Back on home opens it, no
 * returns home, and yes reaches ThirdPage either directly or after the interstitial chosen by
 * AppConfig.isInterExit and exitAds. Ad flows are checked by asserting that nothing has started
 * before the main looper is idled and that exactly one start follows. It also drives
 * FacebookInterstitialAdManager directly with a failing load, and checks that offline the app grid
 * gets no adapter and yes skips the ad.
 */
package com.belrorix.saver.video.downloader.hfghf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.facebook.ads.AudienceNetworkAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import ads.AppConfig;
import app.ads3.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class ExitPageTest {

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /**
     * Unlike ActivityPolicyTest.open, this does not idle the main looper, so tasks posted during
     * setup wait until a test idles it.
     */
    private static ExitPage open() {
        return Robolectric.buildActivity(ExitPage.class).setup().get();
    }

    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Replaces both the mobile and the Wi-Fi entries with DISCONNECTED infos, so
     * NetworkUtils.isNetworkConnected finds no connected type whichever one it checks.
     */
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void backOnHomeOpensTheExitPageWhoseNoReturnsHome() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.onBackPressed();
        // Back on home does not finish it; it starts the exit page.
        assertEquals(ExitPage.class.getName(), nextStarted(home));

        ExitPage exit = open();
        exit.noButton.performClick();
        assertEquals(StartActivity.class.getName(), nextStarted(exit));
    }

    @Test
    public void yesGoesToTheClosingScreenAfterTheConfiguredInterstitial() {
        ExitPage exit = open();
        // With the exit interstitial as boot leaves it, yes starts ThirdPage at once.
        exit.yesButton.performClick();
        assertEquals(ThirdPage.class.getName(), nextStarted(exit));

        // The same activity is reused while the config changes between clicks, which shows that
        // the flag and network are read at click time, not when the screen is created.
        AppConfig.isInterExit = true;
        AppConfig.exitAds = "admob";
        exit.yesButton.performClick();
        assertNull(nextStarted(exit));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThirdPage.class.getName(), nextStarted(exit));

        AppConfig.exitAds = "facebook";
        exit.yesButton.performClick();
        // This network's own manager shows its progress dialog while loading. After idling,
        // ThirdPage starts, and the following null shows that the close path did not start it a
        // second time.
        assertTrue(FacebookInterstitialAdManager.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThirdPage.class.getName(), nextStarted(exit));
        assertNull(nextStarted(exit));

        ThirdPage third = Robolectric.buildActivity(ThirdPage.class).setup().get();
        third.findViewById(R.id.close).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void facebookInterstitialReportsCloseOnceAlsoWhenTheLoadFails() {
        ExitPage exit = open();
        // A one-element array lets the anonymous listener count calls, because a captured local
        // must be effectively final.
        final int[] closed = {0};
        // With the load failing, onClosed must still run exactly once and the manager's
        // progressDialog field must end as null, so a failed ad neither stalls the flow nor leaves
        // a dialog behind.
        AudienceNetworkAds.loadError = "No fill";
        FacebookInterstitialAdManager.getInstance().showInterstitial(exit, "placement", new FacebookInterstitialAdManager.AdCloseListener() {
            @Override
            public void onClosed() {
                closed[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        assertNull(FacebookInterstitialAdManager.progressDialog);
    }

    @Test
    public void offlineTheGridStaysEmptyAndYesSkipsTheAd() {
        AppConfig.gridFlag = "1";
        AppConfig.appItems.addAll(Arrays.asList("com.example.one", "com.example.two"));
        AppConfig.isInterExit = true;
        AppConfig.exitAds = "admob";
        // Grid flag "1" with two package names gives an online screen a two-item adapter. The same
        // config offline, below, leaves the grid with no adapter at all.
        assertEquals(2, ((RecyclerView) open().findViewById(R.id.gridView1)).getAdapter().getItemCount());

        goOffline();
        assertFalse(NetworkUtils.isNetworkConnected(RuntimeEnvironment.getApplication()));
        ExitPage exit = open();
        assertNull(((RecyclerView) exit.findViewById(R.id.gridView1)).getAdapter());
        // Offline, yes goes straight to ThirdPage even though the exit interstitial is turned on.
        exit.yesButton.performClick();
        assertEquals(ThirdPage.class.getName(), nextStarted(exit));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the mobile entry cleared to null and Wi-Fi connected, isNetworkConnected must
        // neither fail on the absent type nor treat it as disconnected, and must still report a
        // connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue("a device without a mobile radio, on Wi-Fi", NetworkUtils.isNetworkConnected(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void linkImageOpensItsPage() {
        ExitPage exit = open();
        // The link image starts a plain ACTION_VIEW intent for its fixed address.
        exit.qurekaLink.performClick();
        Intent intent = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://545.win.qureka.com/", intent.getDataString());
    }
}
