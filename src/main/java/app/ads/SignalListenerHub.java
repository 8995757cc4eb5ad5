package app.ads;

import java.util.Set;

public final class SignalListenerHub extends com.google.android.gms.internal.ads.af<AppEventReceiver>
        implements com.google.android.gms.internal.ads.m7_2 {

    public SignalListenerHub(Set<ListenerEntry<AppEventReceiver>> listeners) { super(listeners); }

    /**
     * Synchronized, so concurrent calls are handed on one at a time, with data and sig wrapped
     * together.
     */
    @Override
    public final synchronized void COJH(String data, String sig) { com8(new com.google.android.gms.internal.ads.g5_2(data, sig)); }
}
