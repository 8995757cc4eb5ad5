/*
 * Singleton supplier that returns the current service flag value, read from the shared
 * ServiceFlagsProto instance on every call.
 */
package app.measurement;

import app.measurement.proto.ServiceFlagsProto;

public final class ServiceFlagSupplier implements ValueSupplier {
    

    public static final ServiceFlagSupplier INSTANCE = new ServiceFlagSupplier();

    @Override
    public final Object get() {
        
        Flag<Long> SERVICE_LIMIT = Flags.SERVICE_LIMIT;
        return ServiceFlagsProto.instance.get().value();
    }
}
