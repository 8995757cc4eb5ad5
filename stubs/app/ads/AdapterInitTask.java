/* Stand-in for an ads SDK internal (not in the tree): initialises one adapter with its format configs; the stand-in adapters are ready at once. */
package app.ads;

public class AdapterInitTask implements Runnable {
    public final AdapterInitializer provider;
    public final com.google.android.gms.internal.ads.MediatedAdapter adapter;
    public final AdapterInitCallback callback;
    public final java.util.List<FormatConfig> configs;
    public final String key;

    public AdapterInitTask(AdapterInitializer provider, com.google.android.gms.internal.ads.MediatedAdapter adapter,
                           AdapterInitCallback callback, java.util.List<FormatConfig> configs, String key) {
        this.provider = provider;
        this.adapter = adapter;
        this.callback = callback;
        this.configs = configs;
        this.key = key;
    }

    @Override
    public void run() {
        callback.onInitializationSucceeded();
    }
}
