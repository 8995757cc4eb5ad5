package app.measurement;

import app.measurement.proto.SharedProvider;

/**
 * Returns SharedProvider throttleValue(), read again on every get() call rather than cached.
 */
public final class ThrottleLongFlagSupplier implements ValueSupplier {
    public static final ThrottleLongFlagSupplier INSTANCE = new ThrottleLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return SharedProvider.INSTANCE.get().throttleValue();
    }
}
