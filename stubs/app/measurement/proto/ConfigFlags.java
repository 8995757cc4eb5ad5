/* Stand-in for a shrunk phenotype flag-set holder of the analytics SDK: memoizes its flag set, whose flags read the
 * measurement FlagContext; the flag names and the 0 defaults are this stand-in's own. */
package app.measurement.proto;

import providers.Providers;

public final class ConfigFlags
{
    public static final ConfigFlags INSTANCE = new ConfigFlags();
    private final Provider<Values> values = Providers.provide(Values::new);

    public Values get()
    {
        return values.get();
    }

    // Makes sure the config flag set is loaded.
    public static void refresh()
    {
        INSTANCE.get();
    }

    public static final class Values
    {
        private static final FlagBuilder FLAGS = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"));
        public static final Flag<Long> ALPHA_VALUE = FLAGS.defineLong("measurement.config.alpha", 0L);
        public static final Flag<Long> ALPHA_UNIFORM_KILO_VALUE = FLAGS.defineLong("measurement.config.alpha_uniform_kilo", 0L);
        public static final Flag<Long> ALPHA_UNIFORM_ZULU_VALUE = FLAGS.defineLong("measurement.config.alpha_uniform_zulu", 0L);
        public static final Flag<Long> GOLF_VALUE = FLAGS.defineLong("measurement.config.golf", 0L);
        public static final Flag<Long> HOTEL_VALUE = FLAGS.defineLong("measurement.config.hotel", 0L);
        public static final Flag<Long> INDIA_VALUE = FLAGS.defineLong("measurement.config.india", 0L);
        public static final Flag<Long> KILO_VALUE = FLAGS.defineLong("measurement.config.kilo", 0L);
        public static final Flag<Long> NOVEMBER_VALUE = FLAGS.defineLong("measurement.config.november", 0L);
        public static final Flag<Long> PAPA_VALUE = FLAGS.defineLong("measurement.config.papa", 0L);
        public static final Flag<Long> QUEBEC_VALUE = FLAGS.defineLong("measurement.config.quebec", 0L);
        public static final Flag<Long> ROMEO_VALUE = FLAGS.defineLong("measurement.config.romeo", 0L);

        public long alphaValue()
        {
            return ALPHA_VALUE.get();
        }

        public long alphaUniformKiloValue()
        {
            return ALPHA_UNIFORM_KILO_VALUE.get();
        }

        public long alphaUniformZuluValue()
        {
            return ALPHA_UNIFORM_ZULU_VALUE.get();
        }

        public long golfValue()
        {
            return GOLF_VALUE.get();
        }

        public long hotelValue()
        {
            return HOTEL_VALUE.get();
        }

        public long indiaValue()
        {
            return INDIA_VALUE.get();
        }

        public long kiloValue()
        {
            return KILO_VALUE.get();
        }

        public long novemberValue()
        {
            return NOVEMBER_VALUE.get();
        }

        public long papaValue()
        {
            return PAPA_VALUE.get();
        }

        public long quebecValue()
        {
            return QUEBEC_VALUE.get();
        }

        public long romeoValue()
        {
            return ROMEO_VALUE.get();
        }
    }
}
