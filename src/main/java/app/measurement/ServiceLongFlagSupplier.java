package app.measurement;

import app.measurement.proto.ServiceFlags;

/**
 * Returns ServiceFlags serviceValue(), read again on every get() call rather than cached.
 */
public final class ServiceLongFlagSupplier implements ValueSupplier {
    public static final ServiceLongFlagSupplier INSTANCE = new ServiceLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return ServiceFlags.INSTANCE.supplier.get().serviceValue();
    }
}
