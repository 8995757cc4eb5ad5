package app.ads;

import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.dj;

/**
 * One transform for three ad formats; type, fixed by the constructor, decides how task is cast.
 */
public final class PauseTask implements FutureTransform {
    public final int type;
    public final ae activityHost;
    public final dj settings;
    public final Object task;

    @Override
    public final Object transform(Object input) {
        switch (type) {
            case 0:
                ae host0 = activityHost;
                dj settings0 = settings;
                BannerAdSource bannerSource = (BannerAdSource) task;
                // AuN runs only when PRN is set; zzL and then onPause always run before the ad is
                // returned.
                if (settings0.PRN) {
                    host0.AuN();
                }
                host0.zzL();
                host0.onPause();
                return bannerSource.getAd();
            case 1:
                ae host1 = activityHost;
                dj settings1 = settings;
                NativeAdSource nativeSource = (NativeAdSource) task;
                if (settings1.PRN) {
                    host1.AuN();
                }
                host1.zzL();
                host1.onPause();
                return nativeSource.getAd();
            // Type 2, rewarded; the constructors set no other values.
            default:
                ae host2 = activityHost;
                dj settings2 = settings;
                RewardedAdSource rewardedSource = (RewardedAdSource) task;
                if (settings2.PRN) {
                    host2.AuN();
                }
                host2.zzL();
                host2.onPause();
                return rewardedSource.getAd();
        }
    }

    public PauseTask(PauseTaskFactory factory, ae host, dj taskSettings, BannerAdSource source) {
        this.type = 0;
        this.activityHost = host;
        this.settings = taskSettings;
        this.task = source;
    }

    public PauseTask(PauseTaskFactory factory, ae host, dj taskSettings, NativeAdSource source) {
        this.type = 1;
        this.activityHost = host;
        this.settings = taskSettings;
        this.task = source;
    }

    public PauseTask(PauseTaskFactory factory, ae host, dj taskSettings, RewardedAdSource source) {
        this.type = 2;
        this.activityHost = host;
        this.settings = taskSettings;
        this.task = source;
    }
}
