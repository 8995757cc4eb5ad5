/* Stand-in for the shrunk flag set SharedProvider hands out; the flags' names and defaults are this stand-in's own. */
package app.measurement.proto;

public final class ValueFlags
{
    private static final FlagBuilder FLAGS = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"));
    public static final Flag<Long> BATCH = FLAGS.defineLong("measurement.upload.batch", 1000L);
    public static final Flag<Long> THROTTLE = FLAGS.defineLong("measurement.upload.throttle", 1000L);

    public long batchValue()
    {
        return BATCH.get();
    }

    public long throttleValue()
    {
        return THROTTLE.get();
    }
}
