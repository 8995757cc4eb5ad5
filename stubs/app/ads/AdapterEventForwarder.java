/* Stand-in for an ads SDK internal (not in the tree): forwards an adapter's events to its remote listener. */
package app.ads;

public class AdapterEventForwarder {
    public final com.google.android.gms.internal.ads.MediationAdapterListener listener;

    public AdapterEventForwarder(com.google.android.gms.internal.ads.MediationAdapterListener listener) {
        this.listener = listener;
    }
}
