/*
 * Serves as the completion listener for Mobile Ads initialisation, so the AdMob native request is
 * made only after the SDK reports it is ready. The loaded ad's headline goes through
 * NativeAdHelper.showHeadline, which replaces the container's views with one TextView.
 */
package app.ads3;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Once Mobile Ads is initialised, loads an AdMob native ad and shows its headline in the
 * container.
 */
public class NativeAdLoader implements OnInitializationCompleteListener {
    private final Activity activity;
    private final String adUnitId;
    private final FrameLayout container;

    public NativeAdLoader(Activity activity, String adUnitId, FrameLayout container) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.container = container;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // A new AdLoader is built on every call, so each completion notice sends its own request.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdHelper.showHeadline(container, nativeAd.getHeadline());
                    }
                }).build();
        // The AdRequest is empty, with no extras. No failure listener is set, so a failed load
        // leaves the container unchanged.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
