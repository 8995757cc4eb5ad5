/* Stand-in for an ads SDK internal (not in the tree): runs when an adapter's initialisation ended or timed out; a timed-out one gets the status "Timeout.". */
package app.ads;

public class InitResultListener implements Runnable {
    private final AdapterInitializer provider;
    private final Object lock;
    private final com.google.android.gms.internal.ads.SettableAdFuture<Boolean> result;
    private final String key;
    private final long startTime;

    public InitResultListener(AdapterInitializer provider, Object lock, com.google.android.gms.internal.ads.SettableAdFuture<Boolean> result,
                              String key, long startTime) {
        this.provider = provider;
        this.lock = lock;
        this.result = result;
        this.key = key;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (result.isDone()) {
                return;
            }
            int latency = (int) (com.google.android.gms.ads.internal.zzt.zzj().elapsedRealtime() - startTime);
            provider.updateAdapterStatus(key, false, "Timeout.", latency);
            result.set(false);
        }
    }
}
