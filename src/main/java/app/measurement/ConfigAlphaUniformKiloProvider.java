/*
 * Shared singleton supplier that reads alphaUniformKiloValue from ConfigFlags on every call, casts
 * the long to int so only its low 32 bits remain, and boxes it as an Integer.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigAlphaUniformKiloProvider implements ValueSupplier {
    public static final ConfigAlphaUniformKiloProvider INSTANCE = new ConfigAlphaUniformKiloProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Integer.valueOf((int) ConfigFlags.INSTANCE.get().alphaUniformKiloValue());
    }
}
