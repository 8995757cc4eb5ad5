/*
 * Shared singleton supplier that reads the value from LimaFlags' supplier on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.LimaFlags;

public final class LimaFlagProvider implements ValueSupplier {
    public static final LimaFlagProvider INSTANCE = new LimaFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(LimaFlags.INSTANCE.supplier.get().value());
    }
}
