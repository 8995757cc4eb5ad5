/*
 * Stand-in for the Google Mobile Ads SDK: what the app-open and interstitial ads share. show()
 * reports the ad shown, then closed, through the callback it was given.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (shown == null) {
            return;
        }
        if (activity == null) {
            shown.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in"));
            return;
        }
        shown.onAdShowedFullScreenContent();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
