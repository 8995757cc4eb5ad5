/*
 * Holds the collaborators used to track network connectivity, plus a static table that reduces
 * Android's detailed network states to a coarser connection state. The constructor stores the
 * given context, callbacks, logger, holder and zzg object, and fetches the telephony service once
 * from the context. retryCount is not set by the constructor, so it starts at zero.
 */
package app.ads;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.ConnectionState;

public final class ConnectivityMonitor {

    /** Maps {@link NetworkInfo.DetailedState} ordinals to the reported connection state. */
    public static final SparseArray<ConnectionState> stateMap;
    public int retryCount;
    public final Context context;
    public final NetworkCallbacks callbacks;
    public final EventLogger logger;
    public final MultiRoleHolder executor;
    public final TelephonyManager telephonyManager;
    public final zzg adsUtils;

    /**
     * Turns a boolean into a code where true gives 2 and false gives 1, so zero never stands for
     * either value.
     */
    public static final int encodeFlag(boolean value) {
        int result = value ? 2 : 1;
        return result;
    }

    static {
        // Keys are DetailedState ordinals, so a lookup with get for a state not put below returns
        // null rather than a default.
        stateMap = new SparseArray<>();
        stateMap.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), ConnectionState.CONNECTED);
        // AUTHENTICATING, CONNECTING, OBTAINING_IPADDR, CAPTIVE_PORTAL_CHECK and
        // VERIFYING_POOR_LINK all report as CONNECTING.
        stateMap.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), ConnectionState.DISCONNECTING);
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), ConnectionState.DISCONNECTED);
        // BLOCKED, FAILED, IDLE and SCANNING are reported the same as an actual DISCONNECTED.
        stateMap.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.FAILED.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.IDLE.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.SCANNING.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), ConnectionState.SUSPENDED);
        stateMap.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), ConnectionState.CONNECTING);
    }

    public ConnectivityMonitor(final Context context, final NetworkCallbacks callbacks, final EventLogger logger,
                               final MultiRoleHolder executor, final zzg adsUtils) {
        this.context = context;
        this.callbacks = callbacks;
        this.logger = logger;
        this.executor = executor;
        // The field is final, so the service is looked up once, here, for the life of the
        // instance.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.adsUtils = adsUtils;
    }
}
