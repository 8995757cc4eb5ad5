/*
 * Returns the configFlag reading from ConfigFlagSource's flags supplier as a Long, fetching it
 * afresh on every get through one shared instance.
 */
package app.measurement;

import app.measurement.proto.ConfigFlagSource;

public final class RemoteConfigSupplier implements ValueSupplier {
    public static final RemoteConfigSupplier instance = new RemoteConfigSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.remoteConfigLong;
        return Long.valueOf(ConfigFlagSource.INSTANCE.flagsSupplier.obtain().configFlag());
    }
}
