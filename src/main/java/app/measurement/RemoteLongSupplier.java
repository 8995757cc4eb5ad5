/*
 * Returns LongFlagSource's longFlag reading boxed as a Long, fetched from its flags supplier on
 * every get through one shared instance.
 */
package app.measurement;

import app.measurement.proto.LongFlagSource;

public final class RemoteLongSupplier implements ValueSupplier {
    public static final RemoteLongSupplier instance = new RemoteLongSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.remoteConfigLong;
        return Long.valueOf(LongFlagSource.INSTANCE.flagsSupplier.obtain().longFlag());
    }
}
