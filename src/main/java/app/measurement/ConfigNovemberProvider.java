/*
 * Shared singleton supplier that reads novemberValue from the current ConfigFlags on every call
 * and returns it boxed as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigNovemberProvider implements ValueSupplier {
    public static final ConfigNovemberProvider INSTANCE = new ConfigNovemberProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().novemberValue());
    }
}
