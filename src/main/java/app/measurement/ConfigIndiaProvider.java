/*
 * Shared singleton supplier that reads indiaValue from the current ConfigFlags on every call and
 * returns it as a Long.
 */
package app.measurement;

import app.measurement.proto.ConfigFlags;

public final class ConfigIndiaProvider implements ValueSupplier {
    public static final ConfigIndiaProvider INSTANCE = new ConfigIndiaProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return Long.valueOf(ConfigFlags.INSTANCE.get().indiaValue());
    }
}
