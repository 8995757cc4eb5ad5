/*
 * Shows an AdMob interstitial on request. showInterstitial puts up a LoadingDialog and loads the
 * ad; on load it dismisses the dialog and shows the ad when the app is in the foreground.
 * Dismissal, a failed show or a failed load all end in close, which reports once through
 * AdCloseListener. The listener sits on the shared instance and the dialog in a static field, so a
 * new call replaces the last call's.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.LoadingDialog;

/**
 * The AdMob twin of FacebookInterstitialAdManager: loads an interstitial behind a LoadingDialog,
 * shows it while the app is in the foreground, and reports back once through AdCloseListener when
 * it is closed or fails.
 */
public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public AdCloseListener closeListener;
    public static LoadingDialog progressDialog;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void showInterstitial(final Activity activity, String adUnitId, AdCloseListener listener) {
        closeListener = listener;
        // No dialog is shown over a finishing activity, since that fails with a window error; the
        // load still runs.
        if (!activity.isFinishing()) {
            progressDialog = new LoadingDialog(activity);
            progressDialog.show();
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                dismissDialog();
                if (FacebookInterstitialAdManager.isAppInForeground(activity)) {
                    // The callback is set before show so that a dismiss or a failed show is
                    // reported; if the app is in the background the ad is dropped and close is not
                    // called.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            close();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            close();
                        }
                    });
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                dismissDialog();
                close();
            }
        });
    }

    /** Puts an AdMob banner for the ad unit into the container and loads it. */
    public static void loadBannerAd(Activity activity, RelativeLayout container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so the next call starts without a stale dialog.
        progressDialog = null;
    }

    private void close() {
        if (closeListener != null) {
            // The listener is cleared before it is called, so if onClosed starts another
            // showInterstitial, the new listener that call stores is not wiped afterwards.
            AdCloseListener listener = closeListener;
            closeListener = null;
            listener.onClosed();
        }
    }

    public interface AdCloseListener {
        void onClosed();
    }
}
