/*
 * Shared singleton supplier that reads the current CharlieFlags value on every call and returns it
 * boxed as a Long.
 */
package app.measurement;

import app.measurement.proto.CharlieFlags;

public final class CharlieFlagProvider implements ValueSupplier {
    public static final CharlieFlagProvider INSTANCE = new CharlieFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(CharlieFlags.INSTANCE.get().value());
    }
}
