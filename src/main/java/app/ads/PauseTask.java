/*
 * Wraps one of three ad sources, together with a host web view and its settings. transform pauses
 * the host and then returns that source's ad. Each constructor fixes the type code that decides
 * which cast is applied to task. Apart from that cast, the three branches of transform do the same
 * work.
 */
package app.ads;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdTaskSettings;

public final class PauseTask implements FutureTransform {
    /**
     * Set only by the constructors: 0 for a banner source, 1 for native, 2 for rewarded. Any other
     * value would reach the default branch.
     */
    public final int type;
    public final AdWebView activityHost;
    public final AdTaskSettings settings;
    /**
     * Typed as Object because it holds any of the three source types; transform casts it back by
     * type, and a mismatch would throw ClassCastException.
     */
    public final Object task;

    @Override
    public final Object transform(Object input) {
        // The input argument is not read; the result comes entirely from the fields fixed at
        // construction.
        switch (type) {
            case 0:
                AdWebView host0 = activityHost;
                AdTaskSettings settings0 = settings;
                BannerAdSource bannerSource = (BannerAdSource) task;
                // markLoaded runs only when markLoadedOnPause is set; zzL and then onPause always
                // run before the ad is returned.
                if (settings0.markLoadedOnPause) {
                    host0.markLoaded();
                }
                host0.zzL();
                host0.onPause();
                return bannerSource.getAd();
            case 1:
                AdWebView host1 = activityHost;
                AdTaskSettings settings1 = settings;
                NativeAdSource nativeSource = (NativeAdSource) task;
                if (settings1.markLoadedOnPause) {
                    host1.markLoaded();
                }
                host1.zzL();
                host1.onPause();
                return nativeSource.getAd();
            // Type 2 from the rewarded constructor lands here.
            default:
                AdWebView host2 = activityHost;
                AdTaskSettings settings2 = settings;
                RewardedAdSource rewardedSource = (RewardedAdSource) task;
                if (settings2.markLoadedOnPause) {
                    host2.markLoaded();
                }
                host2.zzL();
                host2.onPause();
                return rewardedSource.getAd();
        }
    }

    /**
     * Sets type 0, so transform casts task to BannerAdSource.
     */
    public PauseTask(PauseTaskFactory factory, AdWebView host, AdTaskSettings taskSettings, BannerAdSource source) {
        this.type = 0;
        this.activityHost = host;
        this.settings = taskSettings;
        this.task = source;
    }

    /**
     * Sets type 1, so transform casts task to NativeAdSource.
     */
    public PauseTask(PauseTaskFactory factory, AdWebView host, AdTaskSettings taskSettings, NativeAdSource source) {
        this.type = 1;
        this.activityHost = host;
        this.settings = taskSettings;
        this.task = source;
    }

    /**
     * Sets type 2, so transform takes the default branch and casts task to RewardedAdSource.
     */
    public PauseTask(PauseTaskFactory factory, AdWebView host, AdTaskSettings taskSettings, RewardedAdSource source) {
        this.type = 2;
        this.activityHost = host;
        this.settings = taskSettings;
        this.task = source;
    }
}
