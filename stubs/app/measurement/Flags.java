/*
 * Stand-in for the analytics SDK's registry of measurement flags (missing from the first commit), with only
 * the flags the compiled callers name; each reads its supplier, and allFlags lists them for Flag's refresh.
 * Names and defaults are this stand-in's own.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class Flags
{
    public static final List<Flag> allFlags = new ArrayList<>();
    public static final Flag<Long> longFlag = define("measurement.config.alpha", 0L, ConfigAlphaProvider.INSTANCE);
    public static final Flag<Long> initFlag = define("measurement.cache", 0L, CacheLongFlagSupplier.INSTANCE);
    public static final Flag<Long> remoteConfigLong = define("measurement.config", 0L, RemoteConfigSupplier.instance);
    public static final Flag<Long> SERVICE_LIMIT = define("measurement.service_flags", 0L, ServiceFlagSupplier.INSTANCE);
    public static final Flag<Boolean> ENABLE_FILTERS = define("measurement.audience.filters", false, null);
    public static final Flag<Long> cachedUriMaxAge = define("measurement.sdk.cached_uri_max_age", 300000L, null);
    public static final Flag<String> appConfig = define("measurement.app_config", "", null);
    public static final Flag<String> STORED_SETTING = define("measurement.stored_setting", "", null);
    public static final Flag<Boolean> BLANK_CONDITIONAL_ORIGIN = define("measurement.conditional_property.blank_origin", false, null);
    public static final Flag<Boolean> consentFromParams = define("measurement.consent.from_init_params", false, null);
    public static final Flag<Boolean> rolloutsCleanup = define("measurement.rollouts.cleanup", false, null);

    private Flags()
    {
    }

    private static <V> Flag<V> define(String name, V defaultValue, ValueSupplier<V> supplier)
    {
        Flag<V> flag = new Flag<>(name, defaultValue, null, supplier);
        allFlags.add(flag);
        return flag;
    }
}
