/*
 * Shared singleton supplier that reads kiloValue from the current ConfigFlags on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigKiloProvider implements ValueSupplier {
    public static final ConfigKiloProvider INSTANCE = new ConfigKiloProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().kiloValue());
    }
}
