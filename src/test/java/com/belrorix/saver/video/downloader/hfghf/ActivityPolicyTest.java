/*
 * Drives the privacy-policy screen under Robolectric. Each test sets ads.AppConfig fields, builds
 * Activity_Policy through open(), and then checks views or the next started activity. Ad flows are
 * checked in two steps: right after a click nothing has started yet, and only after the main
 * looper is idled does navigation move on. nextStarted and onlyText are public static because
 * AppClassTest reuses them.
 */
package com.belrorix.saver.video.downloader.hfghf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ActivityPolicyTest {

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /**
     * Idling the main looper after setup runs any tasks posted while the screen started, so a test
     * sees the slots filled rather than half-built.
     */
    private static Activity_Policy open() {
        Activity_Policy activity = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Consumes the intent from the shadow's queue, so each call returns a later start, or null
     * when nothing more started.
     */
    public static String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Follows first children down to the first view that is not a group, which suits an ad
     * container holding one chain that ends in a TextView. An empty group ends the walk at null,
     * and the final getText call then throws a NullPointerException.
     */
    public static String onlyText(View container) {
        View child = ((ViewGroup) container).getChildAt(0);
        while (child instanceof ViewGroup) {
            child = ((ViewGroup) child).getChildAt(0);
        }
        return ((TextView) child).getText().toString();
    }

    @Test
    public void showsThePolicyPageAndNextLeadsThroughGenderToHome() throws Exception {
        Activity_Policy policy = open();

        // Checks the URL handed to the web view and that the asset it names exists with at least
        // one byte, since read() returns -1 on an empty file.
        assertEquals("file:///android_asset/pp.html", shadowOf((WebView) policy.findViewById(R.id.pp)).getLastLoadedUrl());
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open("pp.html").read() > 0);
        assertEquals(View.GONE, policy.findViewById(R.id.linear).getVisibility());
        // With the interstitial left as boot leaves it, the click starts SelectGender at once,
        // with no looper idle in between.
        policy.nextButton.performClick();
        assertEquals(SelectGender.class.getName(), nextStarted(policy));

        SelectGender gender = Robolectric.buildActivity(SelectGender.class).setup().get();
        gender.findViewById(R.id.next).performClick();
        assertEquals(StartActivity.class.getName(), nextStarted(gender));
    }

    @Test
    public void nextShowsTheAdmobInterstitialFirstAndGoesOnWhenItFails() {
        AppConfig.isInterAgree = true;
        AppConfig.agreeAds = "admob";
        Activity_Policy policy = open();

        policy.nextButton.performClick();
        // While the interstitial loads, a progress dialog shows and nothing has started. Idling
        // the looper lets the load finish and the flow move on to SelectGender.
        assertTrue(InterstitialAdManager.progressDialog.isShowing());
        assertEquals(null, nextStarted(policy));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectGender.class.getName(), nextStarted(policy));

        // A failed load must still lead on to SelectGender, so a missing ad never keeps the user
        // on this page.
        MobileAds.loadError = "No fill";
        policy.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectGender.class.getName(), nextStarted(policy));
    }

    @Test
    public void adSlotsFollowTheConfig() {
        // Native and banner slots each read their own flag, network and id. The native text
        // carries the configured id after the "Ad " prefix, while the banner shows only "Ad".
        AppConfig.agreeNative = true;
        AppConfig.agreePageNativeAds = "facebook";
        AppConfig.facebookNativeAgreePage = "policy-native";
        AppConfig.agreeBannerDisplay = true;
        AppConfig.adModeBannerAgree = "admob";
        Activity_Policy policy = open();

        assertEquals("Ad policy-native", onlyText(policy.nativeAdLayout));
        assertEquals("Ad", onlyText(policy.adViewContainer));

        // Both slots switch to the screen's own image banners, and the screen is rebuilt with the
        // new values before they are checked.
        AppConfig.agreePageNativeAds = "qureka";
        AppConfig.adModeBannerAgree = "qureka";
        policy = open();
        assertEquals(View.VISIBLE, policy.qurekaBanner.getVisibility());
        assertEquals(View.VISIBLE, policy.mainBanner.getVisibility());
    }

    @Test
    public void backFinishesAfterTheInterstitialOrAtOnceWhenAdsAreOff() {
        // With the back-press interstitial as boot leaves it, back finishes the screen at once.
        Activity_Policy policy = open();
        policy.onBackPressed();
        assertTrue(policy.isFinishing());

        // Once it is turned on, the finish waits until the main looper has run the ad load.
        AppConfig.backPressIsInter = true;
        AppConfig.adModeBackPress = "admob";
        policy = open();
        policy.onBackPressed();
        assertEquals(false, policy.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
    }
}
