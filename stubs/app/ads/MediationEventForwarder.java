/* Stand-in for an ads SDK internal (not in the tree): forwards a mediated ad's events to its remote listener. */
package app.ads;

public class MediationEventForwarder {
    public final com.google.android.gms.internal.ads.MediationAdapterListener listener;

    public MediationEventForwarder(com.google.android.gms.internal.ads.MediationAdapterListener listener) {
        this.listener = listener;
    }
}
