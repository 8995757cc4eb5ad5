/*
 * Returns IntFlagSource's intFlag reading cast to int and boxed as an Integer, fetched afresh on
 * every get through one shared instance.
 */
package app.measurement;

import app.measurement.proto.IntFlagSource;

public final class RemoteIntSupplier implements ValueSupplier {
    public static final RemoteIntSupplier instance = new RemoteIntSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.remoteConfigLong;
        return Integer.valueOf((int) IntFlagSource.INSTANCE.flags().intFlag());
    }
}
