package app.measurement;

import app.measurement.proto.OscarFlags;

public final class OscarFlagProvider implements ValueSupplier {
    public static final OscarFlagProvider INSTANCE = new OscarFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        // The flag is read through the supplier on each call and boxed as Long.
        return Long.valueOf(OscarFlags.INSTANCE.supplier.get().value());
    }
}
