/* Stand-in for the Google Mobile Ads SDK: loads a native ad for an ad unit. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                // No request is sent, unlike the real AdLoader. Success gives a NativeAd built
                // from the ad unit ID, and a failure reaches only MobileAds.loaded, never an app
                // listener.
                if (MobileAds.loadError == null) {
                    listener.onNativeAdLoaded(new NativeAd("Ad " + adUnitId));
                    MobileAds.loaded(null);
                } else {
                    MobileAds.loaded(new LoadAdError(3, MobileAds.loadError));
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
