/*
 * Shared singleton supplier that reads the current XrayFlags value on every call and returns it as
 * a Long.
 */
package app.measurement;

import app.measurement.proto.XrayFlags;

public final class XrayFlagProvider implements ValueSupplier {
    public static final XrayFlagProvider INSTANCE = new XrayFlagProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(XrayFlags.INSTANCE.get().value());
    }
}
