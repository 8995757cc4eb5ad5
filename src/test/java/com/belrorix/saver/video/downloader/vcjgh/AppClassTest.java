/*
 * Checks the Application class. At start it attaches the gallery context and multidex support,
 * fetches a config from a local server started once per class, and applies this package's entry to
 * AppConfig. AppTestSupport.awaitConfig waits for that fetch. The tests then check the applied ids
 * and that they drive the policy and exit screens' slots and interstitials. Calling
 * loadRemoteConfig directly with entries taken from stubs/config.json shows how a reply missing a
 * key, or an entry for another package, is handled.
 */
package com.belrorix.saver.video.downloader.vcjgh;

import static com.belrorix.saver.video.downloader.hfghf.ActivityPolicyTest.nextStarted;
import static com.belrorix.saver.video.downloader.hfghf.ActivityPolicyTest.onlyText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.hfghf.Activity_Policy;
import com.belrorix.saver.video.downloader.hfghf.ExitPage;
import com.belrorix.saver.video.downloader.hfghf.InterstitialAdManager;
import com.belrorix.saver.video.downloader.hfghf.SelectGender;
import com.belrorix.saver.video.downloader.hfghf.ThirdPage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import ads.AppConfig;
import dex.DexInstaller;
import gallery.GalleryHost;

@RunWith(RobolectricTestRunner.class)
public class AppClassTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startConfigServer();
    }

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /**
     * Reads the observer count of the process lifecycle. Tests compare it before and after config
     * is applied to tell whether a new observer was registered.
     */
    private static int observers() {
        return ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
    }

    @Test
    public void startAttachesAndAppliesThisPackagesEntryFromTheServer() throws Exception {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        assertSame(app.getBaseContext(), GalleryHost.context);
        assertTrue(DexInstaller.vmHasMultidexSupport);
        // Taken before awaitConfig returns, so the +1 below counts only what applying the entry
        // added.
        int before = observers();

        AppTestSupport.awaitConfig();

        // The other package's entry in stubs/config.json uses "facebook" and its own ids.
        assertEquals("admob", AppConfig.exitAds);
        assertEquals("saver/Ad_Inter_exit", AppConfig.adInterExit);
        assertTrue(AppConfig.adopenOn);
        assertEquals("saver/Ad_Inter_ic_insta_autodonload", AppConfig.instaAutodonloadAdmobInterId);
        assertEquals("saver/whatsapp_admob_baneer_id", AppConfig.whatsappAdmobBannerId);
        assertEquals("saver/whatsapp_facebook_banner_id", AppConfig.whatsappFacebookBannerId);
        assertEquals("saver/gallery_facebook_banner_id", AppConfig.galleryFacebookBannerId);
        // Applying the full entry adds exactly one process lifecycle observer.
        assertEquals(before + 1, observers());
    }

    @Test
    public void theServedConfigFillsThePrivacyPagesSlotsAndPutsItsInterstitialsBeforeNextBackAndExit() throws Exception {
        AppTestSupport.awaitConfig();
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With the served config, the native ad appears in scrollContainer, and its text carries
        // the served native id after the "Ad " prefix.
        assertEquals("Ad saver/Ad_Native_agree_page", onlyText(policy.scrollContainer));
        assertEquals("Ad", onlyText(policy.adViewContainer));

        // Clearing the log leaves only the loads caused by next and back below under the "Ads"
        // tag, in order: the agree interstitial, then the back-press one.
        ShadowLog.clear();
        policy.nextButton.performClick();
        assertTrue(InterstitialAdManager.progressDialog.isShowing());
        assertNull(nextStarted(policy));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectGender.class.getName(), nextStarted(policy));
        policy.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(policy.isFinishing());
        assertEquals(List.of("Loading ad unit saver/Ad_Inter_agree", "Loading ad unit saver/BackPress_admob_inter_id"),
                ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg)
                        .filter(msg -> msg.startsWith("Loading")).collect(Collectors.toList()));

        ExitPage exit = Robolectric.buildActivity(ExitPage.class).setup().get();
        // The served config also turns on the exit interstitial, so yes starts ThirdPage only
        // after the looper has run.
        exit.yesButton.performClick();
        assertNull(nextStarted(exit));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThirdPage.class.getName(), nextStarted(exit));
    }

    @Test
    public void replyMissingAKeyAppliesTheFieldsBeforeItAndStartsNothing() throws Exception {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        // Index 1 of the array is the entry applied for this package; the next test takes index 0
        // as another package's entry.
        JSONObject entry = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config.json"))))
                .getJSONArray("array").getJSONObject(1);
        // Two fields are changed and timer_inter is removed, so the result shows which fields were
        // applied before the parse stops at the missing key.
        entry.put("ad_open", "changed/app-open").put("exit_ads", "changed").remove("timer_inter");
        // Blanked first, so that values from an earlier applied config cannot make the assertions
        // below pass.
        AppConfig.exitAds = "";
        AppConfig.timerInter = "";
        int before = observers();

        app.loadRemoteConfig(new JSONObject().put("array", new JSONArray().put(entry)).toString());

        assertEquals("changed/app-open", AppConfig.adOpen);
        assertEquals("changed", AppConfig.exitAds);
        // Fields before the missing key are applied, timer_inter stays blank, and the observer
        // count is unchanged, so a reply missing a key starts nothing.
        assertEquals("", AppConfig.timerInter);
        assertEquals(before, observers());
    }

    @Test
    public void entriesOfOtherPackagesAreSkipped() throws Exception {
        AppClass app = (AppClass) RuntimeEnvironment.getApplication();
        JSONObject other = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config.json"))))
                .getJSONArray("array").getJSONObject(0);
        // Set before the call, so an applied entry would overwrite it. It stays "kept" only
        // because the other package's entry is skipped.
        AppConfig.adOpen = "kept";

        app.loadRemoteConfig(new JSONObject().put("array", new JSONArray().put(other)).toString());

        assertEquals("kept", AppConfig.adOpen);
    }
}
