package app.ads;

import java.util.Set;

public final class SignalListenerHub extends com.google.android.gms.internal.ads.ListenerSet<AppEventReceiver>
        implements com.google.android.gms.internal.ads.AppEventListener {

    public SignalListenerHub(Set<ListenerEntry<AppEventReceiver>> listeners) { super(listeners); }

    /**
     * Synchronized, so concurrent calls are handed on one at a time, with name and data wrapped
     * together.
     */
    @Override
    public final synchronized void onAppEvent(String name, String data) { dispatch(new com.google.android.gms.internal.ads.MultiRoleHolder(name, data)); }
}
