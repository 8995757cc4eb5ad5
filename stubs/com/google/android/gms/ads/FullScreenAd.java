/*
 * Stand-in for the Google Mobile Ads SDK: what the app-open and interstitial ads share. show()
 * goes through the loader session the ad was loaded with and reports the ad shown, then closed,
 * through the callback it was given.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    /** The SDK loader session this ad was loaded with. */
    app.ads.LoaderSession session;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        // Without a callback nothing is shown at all, whereas the real SDK shows a full-screen ad
        // with no callback set.
        if (shown == null) {
            return;
        }
        if (activity == null) {
            shown.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in"));
            return;
        }
        session.show();
    }

    /** Shows the ad: called back by the loader session's remote loader. */
    void showNow() {
        final FullScreenContentCallback shown = callback;
        shown.onAdShowedFullScreenContent();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
