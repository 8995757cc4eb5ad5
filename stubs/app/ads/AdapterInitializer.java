/*
 * Stand-in for an ads SDK internal (not in the tree): initialises the mediation adapters named by
 * the config. It holds the executors, the adapter factory, the latency tracker and event logger,
 * keeps each adapter's status, and runs onComplete when all are done.
 */
package app.ads;

import android.os.SystemClock;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class AdapterInitializer {
    /** Makes the adapter of a config key. */
    public interface AdapterFactory {
        com.google.android.gms.internal.ads.MediatedAdapter create(String key, JSONObject config) throws AdapterUnavailableException;
    }

    /** Keeps when each adapter's initialisation began. */
    public static class LatencyTracker {
        public final Map<String, Long> started = new LinkedHashMap<>();

        public synchronized void begin(String key) {
            started.put(key, SystemClock.elapsedRealtime());
        }
    }

    /** An adapter's status: ready or not, why, and how long it took (ms). */
    public static class AdapterStatus {
        public final boolean ready;
        public final String description;
        public final int latency;

        AdapterStatus(boolean ready, String description, int latency) {
            this.ready = ready;
            this.description = description;
            this.latency = latency;
        }
    }

    public final ScheduledExecutorService timeoutScheduler;
    public final Executor callbackExecutor;
    public final Executor initExecutor;
    public final AdapterFactory adapterFactory;
    public final EventLogger eventLogger;
    public final LatencyTracker latencyTracker = new LatencyTracker();
    public final Map<String, AdapterStatus> statuses = new LinkedHashMap<>();
    public Runnable onComplete;

    public AdapterInitializer(ScheduledExecutorService timeoutScheduler, Executor callbackExecutor, Executor initExecutor,
                              AdapterFactory adapterFactory, EventLogger eventLogger) {
        this.timeoutScheduler = timeoutScheduler;
        this.callbackExecutor = callbackExecutor;
        this.initExecutor = initExecutor;
        this.adapterFactory = adapterFactory;
        this.eventLogger = eventLogger;
    }

    public synchronized void updateAdapterStatus(String key, boolean ready, String description, int latency) {
        statuses.put(key, new AdapterStatus(ready, description, latency));
    }
}
