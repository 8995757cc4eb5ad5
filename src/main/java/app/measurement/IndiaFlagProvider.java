/*
 * Shared singleton supplier that reads the value from IndiaFlags' supplier on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.IndiaFlags;

public final class IndiaFlagProvider implements ValueSupplier {
    public static final IndiaFlagProvider INSTANCE = new IndiaFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(IndiaFlags.INSTANCE.supplier.get().value());
    }
}
