/* Stand-in for the Google Mobile Ads SDK: an interstitial ad. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

/**
 * load ignores request, which the real SDK loads with.
 */
public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        MobileAds.complete(context, adUnitId, callback, new InterstitialAd() {
        });
    }
}
