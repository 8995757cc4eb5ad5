package app.measurement;

import app.measurement.proto.SampleFlags;

/**
 * Returns SampleFlags sampleValue(), read again on every get() call rather than cached.
 */
public final class SampleLongFlagSupplier implements ValueSupplier {
    public static final SampleLongFlagSupplier INSTANCE = new SampleLongFlagSupplier();

    @Override
    public final Object get() {
        // Loads the Flags class before the value is read.
        Flag<Long> flag = Flags.initFlag;
        return SampleFlags.INSTANCE.get().sampleValue();
    }
}
