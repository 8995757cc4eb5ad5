/*
 * Holds one named setting with a default, a cache and an optional supplier. get prefers a value
 * the caller passes in, then the default while FlagContext has no instance, then the cache on the
 * main thread. Worker threads first refresh the cache of every registered flag and then ask this
 * flag's supplier again. GLOBAL_LOCK guards cache writes and main-thread reads across all flags.
 */
package app.measurement;

import app.ads.ThreadUtils;
import app.measurement.proto.FlagContext;

public final class Flag<V> {
    public static final Object GLOBAL_LOCK = new Object();
    public volatile V cachedValue;
    public final V defaultValue;
    public final Object lock;
    public final V overrideValue;
    public final String name;
    public final ValueSupplier<V> supplier;

    public Flag(String name, Object defaultValue, Object overrideValue, ValueSupplier supplier) {
        this.lock = new Object();
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = (V) defaultValue;
        this.overrideValue = (V) overrideValue;
        this.supplier = supplier;
    }

    public final V get(V v) {
        synchronized (this.lock) {
        }
        if (v != null) {
            return v;
        }
        if (FlagContext.instance == null) {
            return this.defaultValue;
        }
        // Main-thread reads never run suppliers. A null cache, left by a failed or missing
        // supplier, falls back to the default.
        synchronized (GLOBAL_LOCK) {
            if (ThreadUtils.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // refresh the cached value of every known flag
        try {
            // A SecurityException from any supplier stops the refresh, so the remaining flags keep
            // their older cached values.
            for (Flag flag : Flags.allFlags) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object v2 = null;
                try {
                    ValueSupplier valueSupplier = flag.supplier;
                    if (valueSupplier != null) {
                        v2 = valueSupplier.get();
                    }
                } catch (IllegalStateException unused2) {
                }
                synchronized (GLOBAL_LOCK) {
                    flag.cachedValue = v2;
                }
            }
        } catch (SecurityException unused) {
        }
        // A null result from the supplier is returned as is, while a missing supplier or a thrown
        // exception gives the default.
        ValueSupplier<V> valueSupplier2 = this.supplier;
        if (valueSupplier2 == null) {
            return this.defaultValue;
        }
        try {
            return valueSupplier2.get();
        } catch (SecurityException | IllegalStateException unused3) {
            return this.defaultValue;
        }
    }
}
