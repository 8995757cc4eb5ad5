/* Stand-in for a shrunk phenotype flag-set holder of the analytics SDK: memoizes its flag set, whose flags read the
 * measurement FlagContext; the flag names and the 0 defaults are this stand-in's own. */
package app.measurement.proto;

import providers.Providers;

public final class IntFlagSource
{
    public static final IntFlagSource INSTANCE = new IntFlagSource();
    private final Provider<Values> values = Providers.provide(Values::new);

    public Values flags()
    {
        return values.get();
    }

    public static final class Values
    {
        private static final FlagBuilder FLAGS = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"));
        public static final Flag<Long> INT_FLAG = FLAGS.defineLong("measurement.int.int", 0L);

        public long intFlag()
        {
            return INT_FLAG.get();
        }
    }
}
