/*
 * Gives app.ads3 callers a connectivity check by delegating to
 * FacebookInterstitialAdManager.isNetworkConnected.
 */
package app.ads3;

import android.content.Context;

import com.belrorix.saver.video.downloader.hfghf.FacebookInterstitialAdManager;

/**
 * Whether the device is online, as FacebookInterstitialAdManager tells it.
 */
public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        return FacebookInterstitialAdManager.isNetworkConnected(context);
    }
}
