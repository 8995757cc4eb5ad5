/*
 * Shared singleton supplier that reads the value from GolfFlags' supplier on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.GolfFlags;

public final class GolfFlagProvider implements ValueSupplier {
    public static final GolfFlagProvider INSTANCE = new GolfFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(GolfFlags.INSTANCE.supplier.get().value());
    }
}
