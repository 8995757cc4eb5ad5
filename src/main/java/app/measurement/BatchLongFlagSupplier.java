package app.measurement;

import app.measurement.proto.SharedProvider;

/**
 * Returns SharedProvider batchValue(), read again on every get() call rather than cached.
 */
public final class BatchLongFlagSupplier implements ValueSupplier {
    public static final BatchLongFlagSupplier INSTANCE = new BatchLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return SharedProvider.INSTANCE.get().batchValue();
    }
}
