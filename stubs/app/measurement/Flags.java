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

    // The engine's flags. The collection server's scheme and authority, and the upload URL, come from the
    // system property measurement.url (a base URL) when it is set.
    public static final String SERVER_URL = System.getProperty("measurement.url", "https://app-measurement.com");
    public static final Flag<String> CONFIG_URL_SCHEME = define("measurement.config.url_scheme", android.net.Uri.parse(SERVER_URL).getScheme(), null);
    public static final Flag<String> CONFIG_URL_AUTHORITY = define("measurement.config.url_authority", android.net.Uri.parse(SERVER_URL).getEncodedAuthority(), null);
    public static final Flag<String> UPLOAD_URL = define("measurement.upload.url", SERVER_URL + "/a", null);
    public static final Flag<Boolean> ADD_BUNDLE_HASH = define("measurement.upload.bundle_hash", false, null);
    public static final Flag<Boolean> ALTERNATE_APP_ID = define("measurement.config.alternate_app_id", false, null);
    public static final Flag<Boolean> APP_ID_FALLBACK = define("measurement.config.app_id_fallback", false, null);
    public static final Flag<Boolean> APP_INSTANCE_ID_ENABLED = define("measurement.config.persist_last_modified", true, null);
    public static final Flag<Boolean> CHECK_ALTERNATE_APP_ID = define("measurement.upload.check_alternate_app_id", false, null);
    public static final Flag<Boolean> DELETE_LAIR_ATTRIBUTE = define("measurement.lair.delete", false, null);
    public static final Flag<Boolean> KEEP_LAIR_ATTRIBUTE = define("measurement.lair.keep", false, null);
    public static final Flag<Boolean> EES_ENABLED = define("measurement.ees.enabled", false, null);
    public static final Flag<Boolean> LAIR_ENABLED = define("measurement.lair.enabled", false, null);
    public static final Flag<Boolean> MERGE_AB_EVENTS = define("measurement.bundle.merge_ab", false, null);
    public static final Flag<Boolean> OMIT_APP_INSTANCE_TOKEN = define("measurement.upload.omit_instance_token", false, null);
    public static final Flag<Boolean> RUNTIME_VERSION_IN_CONFIG = define("measurement.config.runtime_version", false, null);
    public static final Flag<Boolean> REUSE_STORAGE_LOCK = define("measurement.storage.reuse_lock", false, null);
    public static final Flag<Boolean> SKIP_FIRST_ENGAGEMENT = define("measurement.first_open.skip_engagement", false, null);
    public static final Flag<Boolean> STORAGE_VERSION_WRITE = define("measurement.storage.write_version", true, null);
    public static final Flag<Boolean> SUM_ENGAGEMENT_AFTER_MERGE = define("measurement.bundle.sum_engagement", false, null);
    public static final Flag<Boolean> UWA_FOR_FIRST_OPEN_ONLY = define("measurement.first_open.uwa_only", false, null);
    public static final Flag<Boolean> eventConversionsEnabled = define("measurement.ees.conversions", false, null);
    public static final Flag<Boolean> lairOnInstanceIdChange = define("measurement.lair.on_instance_id_change", false, null);
    public static final Flag<Boolean> sanitizeEventParams = define("measurement.event.sanitize_params", false, null);
    public static final Flag<Boolean> sessionTokenEnabled = define("measurement.session_token.enabled", false, null);
    public static final Flag<Boolean> ssaidReportingDisabled = define("measurement.ssaid.disabled", false, null);
    public static final Flag<Integer> MAX_BATCH_SIZE = define("measurement.upload.max_batch_size", 65536, null);
    public static final Flag<Integer> MAX_BUNDLES_PER_BATCH = define("measurement.upload.max_bundles", 100, null);
    public static final Flag<Integer> MAX_CONVERSIONS = define("measurement.upload.max_conversions_per_day", 10, null);
    public static final Flag<Integer> MAX_CURRENCIES_TRACKED = define("measurement.lifetimevalue.max_currency_tracked", 4, null);
    public static final Flag<Integer> MAX_ERROR_EVENTS_PER_DAY = define("measurement.upload.max_error_events_per_day", 1000, null);
    public static final Flag<Integer> MAX_EVENTS_PER_DAY = define("measurement.upload.max_events_per_day", 100000, null);
    public static final Flag<Integer> MAX_EXPERIMENT_IDS = define("measurement.experiment.max_ids", 50, null);
    public static final Flag<Integer> MAX_FILTER_VALUES = define("measurement.audience.filter_result_max_count", 200, null);
    public static final Flag<Integer> MAX_PUBLIC_EVENTS_PER_DAY = define("measurement.upload.max_public_events_per_day", 50000, null);
    public static final Flag<Integer> MAX_REALTIME_EVENTS = define("measurement.upload.max_realtime_events_per_day", 10, null);
    public static final Flag<Integer> MAX_REALTIME_EVENTS_PER_DAY = define("measurement.store.max_realtime_events_per_day", 10, null);
    public static final Flag<Integer> MAX_STORED_EVENTS = define("measurement.store.max_stored_events_per_app", 100000, null);
    public static final Flag<Integer> UPLOAD_MAX_PASSES = define("measurement.upload.max_passes", 20, null);
    public static final Flag<Integer> UPLOAD_RETRY_COUNT = define("measurement.upload.retry_count", 6, null);
    public static final Flag<Long> ALARM_REPEAT_INTERVAL = define("measurement.alarm_manager.minimum_interval", 60000L, null);
    public static final Flag<Long> CONFIG_REFRESH_INTERVAL = define("measurement.config.cache_time", 86400000L, null);
    public static final Flag<Long> DEBUG_UPLOAD_INTERVAL = define("measurement.upload.debug_upload_interval", 1000L, null);
    public static final Flag<Long> IMMEDIATE_UPLOAD_THRESHOLD = define("measurement.upload.minimum_delay", 500L, null);
    public static final Flag<Long> REALTIME_UPLOAD_INTERVAL = define("measurement.upload.realtime_upload_interval", 10000L, null);
    public static final Flag<Long> STANDARD_UPLOAD_INTERVAL = define("measurement.upload.window_interval", 3600000L, null);
    public static final Flag<Long> UPLOAD_BACKOFF_INTERVAL = define("measurement.upload.initial_upload_delay_time", 15000L, null);
    public static final Flag<Long> UPLOAD_INTERVAL = define("measurement.upload.interval", 3600000L, null);
    public static final Flag<Long> UPLOAD_MIN_DELAY = define("measurement.upload.min_delay", 500L, null);
    public static final Flag<Long> UPLOAD_PROCESSING_WINDOW = define("measurement.upload.stale_data_deletion_interval", 86400000L, null);
    public static final Flag<Long> UPLOAD_RETRY_TIME = define("measurement.upload.retry_time", 1800000L, null);

    private Flags()
    {
    }

    // The flag values stored for the measurement package, as text.
    public static java.util.Map<String, String> readOverrides(android.content.Context context)
    {
        java.util.Map<String, String> values = new java.util.HashMap<>();
        app.measurement.proto.FlagContext flags = app.measurement.proto.FlagContext.instance;
        if (flags != null) {
            for (java.util.Map.Entry<String, Object> entry : flags.values.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return values;
    }

    private static <V> Flag<V> define(String name, V defaultValue, ValueSupplier<V> supplier)
    {
        Flag<V> flag = new Flag<>(name, defaultValue, null, supplier);
        allFlags.add(flag);
        return flag;
    }
}
