/* Stand-in for an ads SDK internal (not in the tree): holds the callback of a pending load. */
package app.ads;

public class ListenerHolder {
    /** Hears how the load ended. */
    public interface Callback {
        void onLoaded(com.google.android.gms.internal.ads.ListenableAdFuture result);

        void onFailed(com.google.android.gms.internal.ads.ListenableAdFuture result, Throwable error);
    }

    public final Callback callback;

    public ListenerHolder(Callback callback) {
        this.callback = callback;
    }
}
