/*
 * Loads Audience Network native ads and banners into given views. A native ad is shown only as a
 * plain TextView holding its headline. loadBannerAd attaches a 50-high banner to the container
 * before loading it. NativeAdLoader reuses showHeadline to show AdMob native headlines.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Facebook Audience Network native ads and banners.
 */
public class NativeAdHelper {

    /** Loads a native ad and shows its headline in the layout. */
    public static void loadNativeAd(Context context, final NativeAdLayout layout, String placementId) {
        // nativeAd is final so that the listener reads the headline from this same ad.
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                showHeadline(layout, nativeAd.getAdHeadline());
            }
        }).build());
    }

    /** Puts a banner into the container and loads it. */
    public static void loadBannerAd(Activity activity, RelativeLayout container, String placementId) {
        AdView adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    static void showHeadline(ViewGroup container, String headline) {
        TextView text = new TextView(container.getContext());
        text.setText(headline);
        // Old views are removed first, so the container shows only the latest headline even if
        // several loads finish.
        container.removeAllViews();
        container.addView(text);
    }

    /**
     * The anonymous listener that overrides only onAdLoaded compiles. So AbstractAdListener,
     * together with this empty onMediaDownloaded, covers every other NativeAdListener method.
     */
    abstract static class NativeAdLoadListener extends AbstractAdListener implements NativeAdListener {
        @Override
        public void onMediaDownloaded(Ad ad) {
        }
    }
}
