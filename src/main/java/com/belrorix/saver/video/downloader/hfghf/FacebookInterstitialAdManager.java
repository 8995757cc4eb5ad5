/*
 * Shows a Facebook Audience Network interstitial from any screen. showInterstitial creates and
 * loads a new ad and covers the wait with a LoadingDialog. The ad listener dismisses that dialog,
 * shows the ad once loaded while the app is in the foreground, and calls AdCloseListener when the
 * ad is dismissed or fails. The activity, listener and ad live on the shared instance and the
 * dialog in a static field, so each call replaces those of the call before. isAppInForeground is
 * also used by InterstitialAdManager.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import common.LoadingDialog;

import java.util.List;

/**
 * Loads a Facebook Audience Network interstitial on demand and reports back through
 * AdCloseListener when it is dismissed or fails to load. One shared instance holds the last
 * activity and listener passed in.
 */
public class FacebookInterstitialAdManager {

    public static FacebookInterstitialAdManager instance;
    /**
     * The ad listener reads this field rather than the Ad it is handed, so it always acts on the
     * ad of the latest call.
     */
    public InterstitialAd interstitialAd;
    public Activity activity;
    public AdCloseListener closeListener;
    /**
     * Static, so a dialog opened by one call is dismissed by whichever ad callback runs next, and
     * set back to null once dismissed.
     */
    public static LoadingDialog progressDialog;

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. Every other state returns
     * false, including the explicit disconnected branch.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // a device without one of these radios has no info for it, which counts as disconnected
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.DISCONNECTED : mobileInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    /**
     * Created lazily on first call, without locking.
     */
    public static FacebookInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new FacebookInterstitialAdManager();
        }
        return instance;
    }

    /**
     * Each call builds and loads a fresh ad; nothing is cached between calls, so every show waits
     * for a network load.
     */
    public void showInterstitial(Activity activity, String adUnitId, AdCloseListener listener) {
        this.closeListener = listener;
        this.activity = activity;
        interstitialAd = new InterstitialAd(activity, adUnitId);
        InterstitialAdListener interstitialAdListener = new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // The ad is shown only while this app's process is in the foreground.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // isAppInForeground checks the running process list, so a user who left the
                    // app during the load does not get the ad, and closeListener then stays set.
                    if (isAppInForeground(activity)) {
                        interstitialAd.show();
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Same dialog teardown as onAdLoaded, so a failed load does not leave the spinner
                // up.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                // Clearing the listener after the call means it fires at most once per
                // showInterstitial, even if both an error and a dismiss arrive.
                if (closeListener != null) {
                    closeListener.onClosed();
                    closeListener = null;
                }
            }


            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                if (closeListener != null) {
                    closeListener.onClosed();
                    closeListener = null;
                }

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);

            }
        };
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        // Loading starts only after the listener is attached through the config; the callbacks
        // above then drive everything else.
        interstitialAd.loadAd(loadAdConfig);
        closeListener = listener;
        // loadAd works asynchronously, so isAdLoaded() is normally false right here. The loading
        // dialog then stays up until onAdLoaded or onError dismisses it.
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                progressDialog = new LoadingDialog(activity);
                // Showing a dialog on a finishing activity fails with a window error, so the
                // dialog is skipped then.
                if (!activity.isFinishing()) {
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Looks for a foreground process whose package list contains this app's package name.
     */
    static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // Starts as background, so a list with no foreground process of this package gives false.
        boolean isInBackground = true;
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible, with a lower
            // importance, gives false.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // pkgList names every package running in that process, so the app's own package
                // may sit at any position.
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return !isInBackground;
    }


    /**
     * Implemented by callers to continue after the ad; it is called at most once per
     * showInterstitial, by onError or onInterstitialDismissed.
     */
    public interface AdCloseListener {
        void onClosed();
    }
}
