/*
 * Shared singleton supplier that reads quebecValue from the current ConfigFlags on every call and
 * returns it boxed as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigQuebecProvider implements ValueSupplier {
    public static final ConfigQuebecProvider INSTANCE = new ConfigQuebecProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().quebecValue());
    }
}
