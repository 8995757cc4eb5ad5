/* Stand-in for an ads SDK internal (not in the tree): an adapter's initialisation callback: its status goes to the initializer and its result future is done. */
package app.ads;

public class AdapterInitCallback {
    private final AdapterInitializer provider;
    private final Object lock;
    private final String key;
    private final long startTime;
    private final com.google.android.gms.internal.ads.SettableAdFuture<Boolean> result;

    public AdapterInitCallback(AdapterInitializer provider, Object lock, String key, long startTime,
                               com.google.android.gms.internal.ads.SettableAdFuture<Boolean> result) {
        this.provider = provider;
        this.lock = lock;
        this.key = key;
        this.startTime = startTime;
        this.result = result;
    }

    public void onInitializationSucceeded() {
        finish(true, "");
    }

    public void onInitializationFailed(String error) throws android.os.RemoteException {
        finish(false, error);
    }

    private void finish(boolean ready, String description) {
        synchronized (lock) {
            if (result.isDone()) {
                return;
            }
            int latency = (int) (com.google.android.gms.ads.internal.zzt.zzj().elapsedRealtime() - startTime);
            provider.updateAdapterStatus(key, ready, description, latency);
            result.set(ready);
        }
    }
}
