/*
 * Shared singleton supplier that reads papaValue from the current ConfigFlags on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigPapaProvider implements ValueSupplier {
    public static final ConfigPapaProvider INSTANCE = new ConfigPapaProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().papaValue());
    }
}
