package app.measurement;

import app.measurement.proto.IntervalFlags;

/**
 * Returns IntervalFlags intervalValue(), read again on every get() call rather than cached.
 */
public final class IntervalLongFlagSupplier implements ValueSupplier {
    public static final IntervalLongFlagSupplier INSTANCE = new IntervalLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return IntervalFlags.INSTANCE.get().intervalValue();
    }
}
