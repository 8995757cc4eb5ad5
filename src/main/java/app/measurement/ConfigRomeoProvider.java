/*
 * Shared singleton supplier that reads romeoValue from the current ConfigFlags on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigRomeoProvider implements ValueSupplier {
    public static final ConfigRomeoProvider INSTANCE = new ConfigRomeoProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().romeoValue());
    }
}
