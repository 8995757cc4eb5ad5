/* Stand-in for a shrunk phenotype flag-set holder of the analytics SDK: memoizes its flag set, whose flags read the
 * measurement FlagContext; the flag names and the 0 defaults are this stand-in's own. */
package app.measurement.proto;

import providers.Providers;

public final class ConfigFlagSource
{
    public static final ConfigFlagSource INSTANCE = new ConfigFlagSource();
    private final Provider<Values> values = Providers.provide(Values::new);

    public final Source flagsSupplier = new Source();

    public final class Source
    {
        public Values obtain()
        {
            return values.get();
        }
    }

    public static final class Values
    {
        private static final FlagBuilder FLAGS = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"));
        public static final Flag<Long> CONFIG_FLAG = FLAGS.defineLong("measurement.config.config", 0L);

        public long configFlag()
        {
            return CONFIG_FLAG.get();
        }
    }
}
