/* Stand-in for an ads SDK internal (not in the tree): forwards an adapter's events to its remote listener. */
package app.ads;

public class AdapterEventForwarder {
    public final com.google.android.gms.internal.ads.e9_2 listener;

    public AdapterEventForwarder(com.google.android.gms.internal.ads.e9_2 listener) {
        this.listener = listener;
    }
}
