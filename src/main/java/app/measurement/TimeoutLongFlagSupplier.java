package app.measurement;

import app.measurement.proto.TimeoutFlags;

/**
 * Returns TimeoutFlags timeoutValue() on every call. INSTANCE is created in the static
 * initializer.
 */
public final class TimeoutLongFlagSupplier implements ValueSupplier {
    public static final TimeoutLongFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return TimeoutFlags.INSTANCE.get().timeoutValue();
    }

	static {
		INSTANCE = new TimeoutLongFlagSupplier();
	}
}
