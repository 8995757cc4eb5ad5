package app.measurement;

import app.measurement.proto.RetryFlags;

/**
 * Returns retryValue() narrowed by an int cast, so the boxed result is Integer.
 */
public final class RetryIntFlagSupplier implements ValueSupplier {
    public static final RetryIntFlagSupplier INSTANCE = new RetryIntFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return (int)RetryFlags.INSTANCE.get().retryValue();
    }
}
