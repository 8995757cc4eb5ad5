/*
 * Checks, under Robolectric, what the app-open ad logic logs as the start screen goes to the
 * background and comes back. A config server starts once per class, and each test reboots app
 * state. backAndForth drives pause, stop and restart cycles, then collects the AppOpenManager log
 * lines. The test first makes ad loads fail through MobileAds.loadError, then lets them succeed
 * and expects a fetched ad to be shown on later returns.
 */
package com.belrorix.saver.video.downloader.vcjgh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.hfghf.StartActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppTestSupport.startConfigServer();
    }

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /** Sends the app to the background and back, times over, and returns what it logged. */
    private static List<String> backAndForth(ActivityController<StartActivity> controller, int times) {
        // Each round advances the main looper one simulated second while the screen is stopped,
        // then idles after restart so callbacks queued by the return run before the log is read.
        for (int i = 0; i < times; i++) {
            controller.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.restart();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            // onStart lines are dropped so only show decisions remain; the log is not cleared
            // here, so lines written before the call count too.
            if (!item.msg.equals("onStart")) {
                shown.add(item.msg);
            }
        }
        return shown;
    }

    @Test
    public void fetchesInTheForegroundAndShowsTheFetchedAdTheNextTime() throws Exception {
        AppTestSupport.awaitConfig();
        MobileAds.loadError = "No fill";
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // The log was not cleared after setup, so two refusals are expected for a single round
        // while loads fail.
        assertEquals(List.of("Can not show ad.", "Can not show ad."), backAndForth(controller, 1));

        MobileAds.loadError = null;
        // Clearing the log makes the next list cover only these three rounds.
        ShadowLog.clear();
        // The first pass fetches; each shown ad is dropped on close and a fresh one fetched.
        assertEquals(List.of("Can not show ad.", "Will show ad.", "Will show ad."), backAndForth(controller, 3));
        assertEquals(false, AppOpenManager.isShowingAd);
    }
}
