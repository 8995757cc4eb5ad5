package app.measurement;

import app.measurement.proto.CacheFlags;

/**
 * Returns CacheFlags cacheValue(), read again on every get() call rather than cached.
 */
public final class CacheLongFlagSupplier implements ValueSupplier {
    public static final CacheLongFlagSupplier INSTANCE = new CacheLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return CacheFlags.INSTANCE.get().cacheValue();
    }
}
