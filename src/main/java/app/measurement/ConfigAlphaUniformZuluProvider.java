/*
 * Shared singleton supplier that reads alphaUniformZuluValue from the current ConfigFlags on every
 * call and returns it boxed as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigAlphaUniformZuluProvider implements ValueSupplier {
    public static final ConfigAlphaUniformZuluProvider INSTANCE = new ConfigAlphaUniformZuluProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().alphaUniformZuluValue());
    }
}
