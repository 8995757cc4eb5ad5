/* Stand-in for the Google Mobile Ads SDK: a native ad and its headline. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    /**
     * Real NativeAd is abstract, without this constructor.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
