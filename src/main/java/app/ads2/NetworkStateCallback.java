package app.ads2;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.ads.internal.util.zzs;

/**
 * Sets zzs.networkAvailable when a network is available and clears it when one is lost, under
 * the zzs class lock.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        synchronized (zzs.class) {
            zzs.networkAvailable = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (zzs.class) {
            zzs.networkAvailable = false;
        }
    }
}
