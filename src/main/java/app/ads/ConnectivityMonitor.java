package app.ads;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.o1_2;

/**
 * Holds what is needed to report connection state. The telephony manager is looked up once, at
 * construction, rather than on every query.
 */
public final class ConnectivityMonitor {

    /** Maps {@link NetworkInfo.DetailedState} ordinals to the reported connection state. */
    public static final SparseArray<o1_2> stateMap;
    public int retryCount;
    public final Context context;
    public final NetworkCallbacks callbacks;
    public final EventLogger logger;
    public final g5_2 config;
    public final TelephonyManager telephonyManager;
    public final zzg adsUtils;

    /**
     * Maps true to 2 and false to 1, so the result is never 0.
     */
    public static final int encodeFlag(boolean value) {
        int result = value ? 2 : 1;
        return result;
    }

    static {
        // Keys are ordinals, so lookups depend on the declaration order of DetailedState.
        // SparseArray.get returns null for an ordinal not put here. Transitional states all count
        // as CONNECTING.
        stateMap = new SparseArray<>();
        stateMap.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), o1_2.CONNECTED);
        stateMap.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), o1_2.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), o1_2.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), o1_2.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), o1_2.DISCONNECTING);
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), o1_2.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), o1_2.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.FAILED.ordinal(), o1_2.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.IDLE.ordinal(), o1_2.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.SCANNING.ordinal(), o1_2.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), o1_2.SUSPENDED);
        stateMap.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), o1_2.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), o1_2.CONNECTING);
    }

    public ConnectivityMonitor(final Context context, final NetworkCallbacks callbacks, final EventLogger logger,
                               final g5_2 config, final zzg adsUtils) {
        this.context = context;
        this.callbacks = callbacks;
        this.logger = logger;
        this.config = config;
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.adsUtils = adsUtils;
    }
}
