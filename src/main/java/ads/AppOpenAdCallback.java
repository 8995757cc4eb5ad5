/*
 * Keeps AppOpenManager's static isShowingAd flag and its appOpenAd field in step with what the
 * full-screen app-open ad is doing.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.belrorix.saver.video.downloader.vcjgh.AppOpenManager;

/**
 * Follows the app-open ad while it shows: marks it showing, and once it is closed or fails to
 * show, drops it and fetches the ad for the next time.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // appOpenAd is cleared before fetchAd runs, so the spent ad is not shown again. A failure
        // to show also reaches here and reloads the same way.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
