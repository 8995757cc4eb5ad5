/* Stand-in for a shrunk phenotype flag-set holder of the analytics SDK: memoizes its flag set, whose flags read the
 * measurement FlagContext; the flag names and the 0 defaults are this stand-in's own. */
package app.measurement.proto;

import providers.Providers;

public final class GolfFlags
{
    public static final GolfFlags INSTANCE = new GolfFlags();
    private final Provider<Values> values = Providers.provide(Values::new);

    public final Provider<Values> supplier = values;

    public static final class Values
    {
        private static final FlagBuilder FLAGS = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"));
        public static final Flag<Long> VALUE = FLAGS.defineLong("measurement.golf.value", 0L);

        public long value()
        {
            return VALUE.get();
        }
    }
}
