package app.measurement;

import app.measurement.proto.ClientFlags;

/**
 * Returns ClientFlags clientValue(), read again on every get() call rather than cached.
 */
public final class ClientLongFlagSupplier implements ValueSupplier {
    public static final ClientLongFlagSupplier INSTANCE = new ClientLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return ClientFlags.INSTANCE.supplier.get().clientValue();
    }
}
