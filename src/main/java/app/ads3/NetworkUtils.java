package app.ads3;

import android.content.Context;

import com.belrorix.saver.video.downloader.hfghf.InterstitialAdManager2;

/**
 * Whether the device is online, as InterstitialAdManager2 tells it.
 */
public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        return InterstitialAdManager2.isNetworkConnected(context);
    }
}
