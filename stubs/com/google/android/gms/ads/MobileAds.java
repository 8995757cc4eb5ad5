/*
 * Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt). Only the
 * members the app calls. Initialisation and ad loads complete on the main looper through the
 * listeners they are given; a test sets loadError to make every load fail.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** When not null, every ad load fails with this message. */
    public static String loadError;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Completes a load: the ad on success, a LoadAdError while loadError is set. */
    public static <T> void complete(final AdLoadCallback<T> callback, final T ad) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadError != null) {
                    callback.onAdFailedToLoad(new LoadAdError(3, loadError));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }
}
