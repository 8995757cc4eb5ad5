package app.measurement;

import app.measurement.proto.SessionFlags;

/**
 * Returns SessionFlags sessionValue(), read again on every get() call rather than cached.
 */
public final class SessionLongFlagSupplier implements ValueSupplier {
    public static final SessionLongFlagSupplier INSTANCE = new SessionLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return SessionFlags.INSTANCE.supplier.get().sessionValue();
    }
}
