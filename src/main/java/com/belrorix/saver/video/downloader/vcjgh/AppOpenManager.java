/*
 * Shows an app-open ad when the app returns to the foreground, or loads one when none is usable.
 * The constructor registers for activity callbacks and process lifecycle events. Activity
 * callbacks keep currentActivity on the latest started or resumed screen, and onStart shows the
 * cached ad there or calls fetchAd.
 */
package com.belrorix.saver.video.downloader.vcjgh;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AppOpenAdCallback;
import ads.AppConfig;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared across instances; while true, onStart skips showing and only
     * fetches.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final AppClass application;
    /**
     * Epoch milliseconds of the last successful load; 0 before any load.
     */
    public long loadTime = 0;

    public AppOpenManager(AppClass myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public boolean isAdAvailable() {
        // A loaded ad is used for at most four hours.
        return appOpenAd != null && (new Date().getTime() - this.loadTime < 14400000);
    }

    public void fetchAd() {
        // An ad loaded at time t is reused until t plus 14,400,000 ms; only after that does a new
        // load start.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    // appOpenAd is left unchanged, so a later onStart that finds no usable ad
                    // tries again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        // Loads asynchronously in portrait using the unit id in AppConfig.adOpen; the result
        // arrives through loadCallback.
        AppOpenAd.load(
                this.application, AppConfig.adOpen, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        currentActivity = activity;
    }


    /**
     * Fires when the process as a whole starts, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(
                            this);

            // Attached before show so the callback receives this display's full-screen events.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // fetchAd returns early while a fresh ad exists, so only a missing or expired ad
            // triggers a load.
            fetchAd();
        }
        Log.d("AppOpenManager", "onStart");
    }


    @Override
    public void onActivityStopped(Activity activity) {
    }
}
