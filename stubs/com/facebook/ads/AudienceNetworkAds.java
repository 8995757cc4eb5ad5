/*
 * Stand-in for Facebook Audience Network (not served here; ad services are not rebuilt). Only the
 * members the app calls. Ad loads complete on the main looper through the listeners they are
 * given; a test sets loadError to make every load fail.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** When not null, every ad load fails with this message. */
    public static String loadError;
    /**
     * Unlike the real Audience Network SDK, which starts its initialisation here, this does
     * nothing.
     */
    public static void initialize(Context context) {
        // Nothing to set up: loads answer from loadError alone.
    }

    /** Runs a load on the main looper: onLoaded on success, the listener's onError otherwise. */
    static void load(final Ad ad, final AdListener listener, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadError != null) {
                    if (listener != null) {
                        listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, loadError));
                    }
                    return;
                }
                onLoaded.run();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
