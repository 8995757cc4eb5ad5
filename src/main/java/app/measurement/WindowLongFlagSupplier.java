package app.measurement;

import app.measurement.proto.ServiceHolder;

/**
 * Returns ServiceHolder windowValue() on every call. INSTANCE is created in the static
 * initializer.
 */
public final class WindowLongFlagSupplier implements ValueSupplier {
    public static final WindowLongFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return ServiceHolder.INSTANCE.provider.get().windowValue();
    }

	static {
		INSTANCE = new WindowLongFlagSupplier();
	}
}
