/*
 * Keeps each app's remote measurement config in memory, filling it lazily from the "remote_config"
 * column of the SQLite "apps" table and replacing it when a new config arrives. Reads such as
 * getSampleRate, isConversionEvent, isEventFiltered and getConfigValue first call
 * ensureConfigLoaded, which parses the stored bytes and fills the per-app maps. storeConfig parses
 * incoming bytes and refreshes those same maps. Inside one transaction it then rewrites the app's
 * audience filter rows with mapped event, parameter and property names and trims old audience
 * filter values. It then hands the serialized config to the database. When an enabling flag is
 * set, embedded EES programs are loaded into runtimes cached per app.
 */
package app.measurement;

import measurement.MeasurementService;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.android.gms.measurement.internal.HostedComponent;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.android.gms.measurement.internal.ProtoUtils;

import app.ads.LoggerFunction;
import app.ads.RemoteConfigFunction;

import app.measurement.proto.Audience;
import app.measurement.proto.AudienceBuilder;
import app.measurement.proto.ConfigEntry;
import app.measurement.proto.ConfigFlags;
import app.measurement.proto.ConfigMessage;
import app.measurement.proto.ConfigMessageBuilder;
import app.measurement.proto.EesActivity;
import app.measurement.proto.EesLoadException;
import app.measurement.proto.EesProgram;
import app.measurement.proto.EesRuntime;
import app.measurement.proto.EventConfig;
import app.measurement.proto.EventConfigBuilder;
import app.measurement.proto.EventFilter;
import app.measurement.proto.EventFilterBuilder;
import app.measurement.proto.MeasurementConfig;
import app.measurement.proto.MeasurementConfigBuilder;
import app.measurement.proto.InvalidMessageException;
import app.measurement.proto.PropertyFilter;
import app.measurement.proto.PropertyFilterBuilder;
import app.measurement.proto.Telemetry;

import collection.BoundedCache;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import mapping.NameMapper;

public final class UploadConfig extends Checks implements ConfigSource {

    /**
     * Conversion flag per event name for each app, keyed by the event name after any mapping in
     * cacheEventConfigs; the whole map is replaced on every reload.
     */
    public final Map<String, Map<String, Boolean>> eventConversionFlags = new ArrayMap<>();
    /**
     * Parsed config per app. Only a non-null entry here makes ensureConfigLoaded skip the
     * database, so other maps can be read after a lookup without a second query.
     */
    public final Map<String, MeasurementConfig> appConfigs = new ArrayMap<>();
    /**
     * Value stored with the config for each app: the "config_last_modified_time" column on load,
     * or the caller's argument in storeConfig; null when the flag is off on load or when there is
     * no config.
     */
    public final Map<String, String> appInstanceIds = new ArrayMap<>();
    /**
     * Loaded EES runtimes per app; loadEesPrograms adds an entry only after a successful load and
     * removes it when the config carries no programs.
     */
    public final BoundedCache<String, EesRuntime> eesPrograms;
    public final HostedComponent configTrigger;
    /**
     * Flat key/value view of each app's config entries, built by buildValueMap and read by
     * getConfigValue.
     */
    public final Map<String, Map<String, String>> configValues = new ArrayMap<>();
    /**
     * Per-event boolean that isEventFiltered returns directly, keyed by the event name exactly as
     * it appeared in the config.
     */
    public final Map<String, Map<String, Boolean>> eventEnabledFlags = new ArrayMap<>();
    /**
     * Per-event sample rate for each app, holding only rates that passed the 2..65535 check in
     * cacheEventConfigs.
     */
    public final Map<String, Map<String, Integer>> eventSampleRates = new ArrayMap<>();

    public UploadConfig(MeasurementService processor) {
        super(processor);
        eesPrograms = new LruLoadCache(this);
        configTrigger = new HostedComponent(this);
    }

    /**
     * Builds a new map on each call; if two entries share a key, the later one wins because put
     * overwrites. An empty entry list yields an empty map.
     */
    public static final Map<String, String> buildValueMap(MeasurementConfig config) {
        ArrayMap<String, String> values = new ArrayMap<>();
        for (ConfigEntry entry : config.getEntriesList()) {
            values.put(entry.getKey(), entry.getValue());
        }
        return values;
    }

    @Override
    public final boolean isFetchDisabled() {
        return false;
    }

    /**
     * Unknown apps, apps without a stored config and events without a valid rate all get 1. For
     * example, a config rate of 10 returns 10, while a configured rate of 1 was rejected earlier
     * and so also returns 1.
     */
    public final int getSampleRate(String appId, String eventName) {
        checkThread();
        ensureConfigLoaded(appId);
        Map<String, Integer> rates = eventSampleRates.get(appId);
        if (rates == null) {
            return 1;
        }
        Integer rate = rates.get(eventName);
        return rate == null ? 1 : rate;
    }

    /**
     * Only the exact string "1" counts; a missing key, "true" or "0" all give false.
     */
    public final boolean isInternalBlacklisted(String appId) {
        return "1".equals(getConfigValue(appId, "measurement.upload.blacklist_internal"));
    }

    /**
     * Loads the config first even for the built-in names, so this also fails the base-class checks
     * when called on the wrong thread.
     */
    public final boolean isConversionEvent(String appId, String eventName) {
        checkThread();
        ensureConfigLoaded(appId);
        // These three event names count as conversions whatever the per-event flags say, including
        // when the app has no stored config.
        if ("ecommerce_purchase".equals(eventName)) {
            return true;
        }
        if ("purchase".equals(eventName) || "refund".equals(eventName)) {
            return true;
        }
        // A null map means no stored config was found; an event missing from the map counts as not
        // a conversion.
        Map<String, Boolean> flags = eventConversionFlags.get(appId);
        if (flags == null) {
            return false;
        }
        Boolean value = flags.get(eventName);
        return value != null ? value : false;
    }

    /**
     * Returns false both when no config is stored and when the stored config is not enabled.
     */
    public final boolean isConfigActive(String appId) {
        checkThread();
        MeasurementConfig config = getConfig(appId);
        if (config == null) {
            return false;
        }
        return config.isEnabled();
    }

    /**
     * Never returns null: a null input, a malformed message or any runtime error during the merge
     * all yield the default instance, and the errors are logged as warnings with the app id.
     */
    public final MeasurementConfig parseConfig(String appId, byte[] data) {
        if (data == null) {
            return MeasurementConfig.getDefaultInstance();
        }
        try {
            MeasurementConfig config = ProtoUtils.mergeFrom(MeasurementConfig.newBuilder(), data).build();
            MeasurementCore core = service;
            core.getLogger().debugLogger.logWithTwoArgs("Parsed config. version, gmp_app_id",
                    config.hasVersion() ? config.getVersion() : null,
                    config.hasGmpAppId() ? config.getGmpAppId() : null);
            return config;
        } catch (InvalidMessageException e) {
            MeasurementCore core = service;
            core.getLogger().warnLogger.logWithTwoArgs("Unable to merge remote config. appId",
                    MeasurementLogger.appIdForLog(appId), e);
            return MeasurementConfig.getDefaultInstance();
        } catch (RuntimeException e) {
            MeasurementCore core = service;
            core.getLogger().warnLogger.logWithTwoArgs("Unable to merge remote config. appId",
                    MeasurementLogger.appIdForLog(appId), e);
            return MeasurementConfig.getDefaultInstance();
        }
    }

    public final boolean isPublicBlacklisted(String appId) {
        return "1".equals(getConfigValue(appId, "measurement.upload.blacklist_public"));
    }

    /**
     * Reads the database only when no non-null config is cached for the app. Callers therefore may
     * assume afterwards that every per-app map holds an entry for appId, possibly null. The checks
     * from the base class and the database run first and must pass.
     */
    public final void ensureConfigLoaded(String appId) {
        checkInitialized();
        checkThread();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        if (appConfigs.get(appId) != null) {
            return;
        }
        EventDatabase db = processor.database;
        MeasurementService.requireInitialized(db);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        db.checkThread();
        db.checkInitialized();
        Pair<byte[], String> rawConfig = null;
        Cursor cursor = null;
        try {
            // Queries by app_id and reads the config blob and the modification time column, in
            // that order, so column 0 is the blob and column 1 the string.
            cursor = db.getWritableDatabase()
                    .query("apps",
                            new String[]{"remote_config", "config_last_modified_time"},
                            "app_id=?", new String[]{appId}, null, null, null);
            if (cursor.moveToFirst()) {
                byte[] remoteConfig = cursor.getBlob(0);
                String lastModifiedTime = cursor.getString(1);
                // If more than one row matches, an error is logged but the first row is still
                // used.
                if (cursor.moveToNext()) {
                    MeasurementCore core = db.service;
                    core.getLogger().errorLogger.logWithArg("Got multiple records for app config, expected one. appId",
                            MeasurementLogger.appIdForLog(appId));
                }
                // A row whose blob is null counts as no config at all, the same as a missing row.
                if (remoteConfig != null) {
                    rawConfig = new Pair<>(remoteConfig, lastModifiedTime);
                }
            }
        } catch (SQLiteException e) {
            // A query failure is logged and not thrown; rawConfig stays null, so the app is
            // recorded as having no config.
            MeasurementCore core = db.service;
            core.getLogger().errorLogger.logWithTwoArgs("Error querying remote config. appId",
                    MeasurementLogger.appIdForLog(appId), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Records explicit null entries for the app. Because the early return tests for a non-null
        // config, every later call for this app queries the database again until storeConfig saves
        // one.
        if (rawConfig == null) {
            configValues.put(appId, null);
            eventEnabledFlags.put(appId, null);
            eventConversionFlags.put(appId, null);
            appConfigs.put(appId, null);
            appInstanceIds.put(appId, null);
            eventSampleRates.put(appId, null);
            return;
        }
        byte[] configBytes = rawConfig.first;
        MeasurementConfig parsed = parseConfig(appId, configBytes);
        MeasurementConfigBuilder builder = parsed.toBuilder();
        // Runs before the config is cached so that event names rewritten by cacheEventConfigs are
        // part of the cached config and its value map.
        cacheEventConfigs(appId, builder);
        configValues.put(appId, buildValueMap(builder.build()));
        appConfigs.put(appId, builder.build());
        ConfigFlags.refresh();
        MeasurementCore core = service;
        // EES programs are loaded only when this flag is on; otherwise any runtime already cached
        // for the app is left as it was.
        if (core.settings.isFlagEnabled(null, Flags.EES_ENABLED)) {
            loadEesPrograms(appId, builder.build());
        }
        Telemetry.INSTANCE.get().record();
        // With the flag off, the cached value is cleared to null even though the column was read.
        if (core.settings.isFlagEnabled(null, Flags.APP_INSTANCE_ID_ENABLED)) {
            appInstanceIds.put(appId, rawConfig.second);
        } else {
            appInstanceIds.put(appId, null);
        }
    }

    /**
     * Triggers a lazy load, then returns null when the app has no config or the key is absent.
     */
    @Override
    public final String getConfigValue(String appId, String key) {
        checkThread();
        ensureConfigLoaded(appId);
        Map<String, String> values = configValues.get(appId);
        return values != null ? values.get(key) : null;
    }

    /**
     * Unlike the other lookups this never loads the config, so it returns false for an app whose
     * config has not yet been read into memory, even if it carries programs.
     */
    public final boolean hasEventPrograms(String appId) {
        ConfigFlags.refresh();
        MeasurementCore core = service;
        if (!core.settings.isFlagEnabled(null, Flags.EES_ENABLED)) {
            return false;
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        MeasurementConfig config = appConfigs.get(appId);
        if (config == null) {
            return false;
        }
        return config.getEesProgramsCount() != 0;
    }

    /**
     * May return null when the app has no stored config, because ensureConfigLoaded leaves a null
     * entry.
     */
    public final MeasurementConfig getConfig(String appId) {
        checkInitialized();
        checkThread();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        ensureConfigLoaded(appId);
        return appConfigs.get(appId);
    }

    /**
     * With zero programs, any runtime cached for the app is dropped. Otherwise only the first
     * program is loaded into a new runtime, which replaces the cached one.
     */
    public final void loadEesPrograms(String appId, MeasurementConfig config) {
        if (config.getEesProgramsCount() == 0) {
            BoundedCache<String, EesRuntime> cache = this.eesPrograms;
            Objects.requireNonNull(appId, "key == null");
            // Removes the entry and lowers the cache's size count under the cache's own lock, so
            // the count only drops when an entry was actually present.
            synchronized (cache) {
                if (cache.map.remove(appId) != null) {
                    cache.size--;
                }
            }
            return;
        }
        MeasurementCore core = service;
        core.getLogger().debugLogger.logWithArg("EES programs found", config.getEesProgramsCount());
        // Any programs after index 0 are ignored; only the count is logged.
        EesProgram program = config.getEesProgramsList().get(0);
        try {
            EesRuntime runtime = new EesRuntime();
            // The remote-config, app-metadata and logger functions are put into the runtime's
            // scope before load, so the program can refer to them by these names once loaded.
            RemoteConfigFunction remoteFunc = new RemoteConfigFunction(this, appId);
            ((Map) runtime.engine.scope.values).put("internal.remoteConfig", remoteFunc);
            AppMetadataFunction appMetaFunc = new AppMetadataFunction(this, appId);
            ((Map) runtime.engine.scope.values).put("internal.appMetadata", appMetaFunc);
            LoggerFunction loggerFunc = new LoggerFunction(this);
            ((Map) runtime.engine.scope.values).put("internal.logger", loggerFunc);
            runtime.load(program);
            // Caching happens only after a successful load, so a failed load keeps whatever
            // runtime was cached before.
            eesPrograms.put(appId, runtime);
            core.getLogger().debugLogger.logWithTwoArgs("EES program loaded for appId, activities", appId,
                    program.getProgram().getActivitiesCount());
            for (EesActivity activity : program.getProgram().getActivitiesList()) {
                core.getLogger().debugLogger.logWithArg("EES program activity", activity.getName());
            }
        } catch (EesLoadException e) {
            core.getLogger().errorLogger.logWithArg("Failed to load EES program. appId", appId);
        }
    }

    /**
     * Replaces an app's config: parse, cache the event settings, rewrite the audience filter
     * tables in one transaction, trim filter values, then persist the serialized config. The only
     * return statement yields true; errors are either logged or propagate as exceptions.
     */
    public final boolean storeConfig(String appId, byte[] data, String appInstanceId) {
        checkInitialized();
        checkThread();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        // Bad or null bytes parse to the default config, so a corrupt download still replaces the
        // in-memory config with an empty one.
        MeasurementConfig parsed = parseConfig(appId, data);
        MeasurementConfigBuilder builder = parsed.toBuilder();
        cacheEventConfigs(appId, builder);
        ConfigFlags.refresh();
        MeasurementCore logger = service;
        if (logger.settings.isFlagEnabled(null, Flags.EES_ENABLED)) {
            loadEesPrograms(appId, builder.build());
        }
        appConfigs.put(appId, builder.build());
        // Stored in memory whatever the flag says, unlike ensureConfigLoaded, which stores null
        // when the flag is off.
        appInstanceIds.put(appId, appInstanceId);
        configValues.put(appId, buildValueMap(builder.build()));
        EventDatabase db = processor.database;
        MeasurementService.requireInitialized(db);
        // Mutable copy of the audiences; only this list gets the mapped names. The config in
        // builder keeps the names as received.
        List<Audience> audiences = new ArrayList<>(Collections.unmodifiableList(builder.message.getAudiencesList()));
        for (int i = 0; i < audiences.size(); i++) {
            AudienceBuilder audBuilder = audiences.get(i).toBuilder();
            if (audBuilder.message.getEventFilterCount() != 0) {
                for (int j = 0; j < audBuilder.message.getEventFilterCount(); j++) {
                    EventFilterBuilder filterBuilder = audBuilder.message.getEventFilter(j).toBuilder();
                    // Edits go to a clone, so filterBuilder keeps the original names for the
                    // lookups below while mappedFilter collects the replacements.
                    EventFilterBuilder mappedFilter = filterBuilder.clone();
                    boolean mapped = false;
                    String mappedName = EventNames.map(filterBuilder.message.getEventName());
                    // EventNames.map returns null when it has no mapping for the name, and the
                    // original event name then stays.
                    if (mappedName != null) {
                        if (mappedFilter.needsCopy) {
                            mappedFilter.copy();
                            mappedFilter.needsCopy = false;
                        }
                        EventFilter.setEventName(mappedFilter.message, mappedName);
                        mapped = true;
                    }
                    // Each parameter whose name has a mapping is replaced at the same index k, so
                    // parameter order is kept.
                    for (int k = 0; k < filterBuilder.message.getParamCount(); k++) {
                        ConfigMessage param = filterBuilder.message.getParam(k);
                        String mappedParam = NameMapper.map(param.getName(), ParamNames.names, ParamNames.mappedNames);
                        if (mappedParam != null) {
                            ConfigMessageBuilder paramBuilder = param.toBuilder();
                            if (paramBuilder.needsCopy) {
                                paramBuilder.copy();
                                paramBuilder.needsCopy = false;
                            }
                            ConfigMessage.setName(paramBuilder.message, mappedParam);
                            ConfigMessage mappedParamFilter = paramBuilder.build();
                            if (mappedFilter.needsCopy) {
                                mappedFilter.copy();
                                mappedFilter.needsCopy = false;
                            }
                            EventFilter.setParam(mappedFilter.message, k, mappedParamFilter);
                            mapped = true;
                        }
                    }
                    // The audience is rebuilt and written back only when the filter had at least
                    // one mapped name. audBuilder keeps earlier edits, so each rebuild includes
                    // all changes so far.
                    if (mapped) {
                        if (audBuilder.needsCopy) {
                            audBuilder.copy();
                            audBuilder.needsCopy = false;
                        }
                        Audience.setEventFilter(audBuilder.message, j, mappedFilter.build());
                        audiences.set(i, audBuilder.build());
                    }
                }
            }
            // Property filters follow the same rule, with names looked up in the user-property
            // tables; an unmapped name is kept.
            if (audBuilder.message.getPropertyFilterCount() != 0) {
                for (int j = 0; j < audBuilder.message.getPropertyFilterCount(); j++) {
                    PropertyFilter filter = audBuilder.message.getPropertyFilter(j);
                    String mappedProp = NameMapper.map(filter.getPropertyName(), UserPropertyNames.names, UserPropertyNames.mappedNames);
                    if (mappedProp != null) {
                        PropertyFilterBuilder filterBuilder = filter.toBuilder();
                        if (filterBuilder.needsCopy) {
                            filterBuilder.copy();
                            filterBuilder.needsCopy = false;
                        }
                        PropertyFilter.setPropertyName(filterBuilder.message, mappedProp);
                        if (audBuilder.needsCopy) {
                            audBuilder.copy();
                            audBuilder.needsCopy = false;
                        }
                        Audience.setPropertyFilter(audBuilder.message, j, filterBuilder.build());
                        audiences.set(i, audBuilder.build());
                    }
                }
            }
        }
        db.checkInitialized();
        db.checkThread();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        SQLiteDatabase sqlDb = db.getWritableDatabase();
        // The deletes, inserts and trimming below commit together only if setTransactionSuccessful
        // is reached; an exception rolls all of them back through endTransaction.
        sqlDb.beginTransaction();
        try {
            db.checkInitialized();
            db.checkThread();
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
            SQLiteDatabase sqlDb2 = db.getWritableDatabase();
            // All of the app's existing filter rows are removed first, so after commit the tables
            // hold only the audiences inserted below.
            sqlDb2.delete("property_filters", "app_id=?", new String[]{appId});
            sqlDb2.delete("event_filters", "app_id=?", new String[]{appId});
            audienceLoop:
            for (Audience audience : audiences) {
                db.checkInitialized();
                db.checkThread();
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                Objects.requireNonNull(audience, "null reference");
                // An audience without an ID gets no rows, but it still adds a null to audienceIds
                // later, and that null blocks the trimming step.
                if (!audience.hasId()) {
                    MeasurementCore core = db.service;
                    core.getLogger().warnLogger.logWithArg("Audience with no ID. appId", MeasurementLogger.appIdForLog(appId));
                    continue;
                }
                int audienceId = audience.getId();
                // A single event or property filter lacking a filter ID drops the whole audience
                // before anything is inserted for it.
                for (EventFilter eventFilter : audience.getEventFilterList()) {
                    if (!eventFilter.hasFilterId()) {
                        MeasurementCore core = db.service;
                        core.getLogger().warnLogger.logWithTwoArgs("Event filter with no ID. Audience definition ignored. appId, audienceId",
                                MeasurementLogger.appIdForLog(appId), audienceId);
                        continue audienceLoop;
                    }
                }
                for (PropertyFilter propertyFilter : audience.getPropertyFilterList()) {
                    if (!propertyFilter.hasFilterId()) {
                        MeasurementCore core = db.service;
                        core.getLogger().warnLogger.logWithTwoArgs("Property filter with no ID. Audience definition ignored. appId, audienceId",
                                MeasurementLogger.appIdForLog(appId), audienceId);
                        continue audienceLoop;
                    }
                }
                boolean stored = true;
                for (EventFilter eventFilter : audience.getEventFilterList()) {
                    db.checkInitialized();
                    db.checkThread();
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                    Objects.requireNonNull(eventFilter, "null reference");
                    // An empty event name stops this audience's inserts, and the delete below
                    // removes the rows already written for it.
                    if (TextUtils.isEmpty(eventFilter.getEventName())) {
                        MeasurementCore core = db.service;
                        core.getLogger().warnLogger
                                .logWithThreeArgs("Event filter had no event name. Audience definition ignored. appId, audienceId, filterId",
                                        MeasurementLogger.appIdForLog(appId), audienceId,
                                        String.valueOf(eventFilter.hasFilterId() ? eventFilter.getFilterId() : null));
                        stored = false;
                        break;
                    }
                    byte[] bytes = eventFilter.toByteArray();
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("audience_id", audienceId);
                    values.put("filter_id", eventFilter.hasFilterId() ? eventFilter.getFilterId() : null);
                    values.put("event_name", eventFilter.getEventName());
                    values.put("session_scoped", eventFilter.hasSessionScoped() ? eventFilter.isSessionScoped() : null);
                    values.put("data", bytes);
                    try {
                        // CONFLICT_REPLACE makes a row that clashes with a unique constraint
                        // replace the existing row instead of failing. A -1 result is logged and
                        // the loop goes on to the next filter.
                        if (db.getWritableDatabase().insertWithOnConflict("event_filters", null, values,
                                SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                            MeasurementCore core = db.service;
                            core.getLogger().errorLogger.logWithArg("Failed to insert event filter (got -1). appId",
                                    MeasurementLogger.appIdForLog(appId));
                        }
                    } catch (SQLiteException e) {
                        MeasurementCore core = db.service;
                        core.getLogger().errorLogger.logWithTwoArgs("Error storing event filter. appId",
                                MeasurementLogger.appIdForLog(appId), e);
                        stored = false;
                        break;
                    }
                }
                if (stored) {
                    for (PropertyFilter propertyFilter : audience.getPropertyFilterList()) {
                        db.checkInitialized();
                        db.checkThread();
                        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                        Objects.requireNonNull(propertyFilter, "null reference");
                        if (TextUtils.isEmpty(propertyFilter.getPropertyName())) {
                            MeasurementCore core = db.service;
                            core.getLogger().warnLogger
                                    .logWithThreeArgs("Property filter had no property name. Audience definition ignored. appId, audienceId, filterId",
                                            MeasurementLogger.appIdForLog(appId), audienceId,
                                            String.valueOf(propertyFilter.hasFilterId() ? propertyFilter.getFilterId() : null));
                            stored = false;
                            break;
                        }
                        byte[] bytes = propertyFilter.toByteArray();
                        ContentValues values = new ContentValues();
                        values.put("app_id", appId);
                        values.put("audience_id", audienceId);
                        values.put("filter_id", propertyFilter.hasFilterId() ? propertyFilter.getFilterId() : null);
                        values.put("property_name", propertyFilter.getPropertyName());
                        values.put("session_scoped", propertyFilter.hasSessionScoped() ? propertyFilter.isSessionScoped() : null);
                        values.put("data", bytes);
                        try {
                            // For property filters a -1 result also marks the audience as not
                            // stored, so its rows are deleted below.
                            if (db.getWritableDatabase().insertWithOnConflict("property_filters", null, values,
                                    SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                                MeasurementCore core = db.service;
                                core.getLogger().errorLogger.logWithArg("Failed to insert property filter (got -1). appId",
                                        MeasurementLogger.appIdForLog(appId));
                                stored = false;
                                break;
                            }
                        } catch (SQLiteException e) {
                            MeasurementCore core = db.service;
                            core.getLogger().errorLogger.logWithTwoArgs("Error storing property filter. appId",
                                    MeasurementLogger.appIdForLog(appId), e);
                            stored = false;
                            break;
                        }
                    }
                }
                // An audience that could not be stored completely keeps none of its filters
                if (!stored) {
                    db.checkInitialized();
                    db.checkThread();
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                    SQLiteDatabase sqlCurrent = db.getWritableDatabase();
                    sqlCurrent.delete("property_filters", "app_id=? and audience_id=?",
                            new String[]{appId, String.valueOf(audienceId)});
                    sqlCurrent.delete("event_filters", "app_id=? and audience_id=?",
                            new String[]{appId, String.valueOf(audienceId)});
                }
            }
            // Built from every audience, including those skipped above, so a missing ID becomes
            // null here.
            List<Integer> audienceIds = new ArrayList<>();
            for (Audience audience : audiences) {
                audienceIds.add(audience.hasId() ? audience.getId() : null);
            }
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
            db.checkInitialized();
            db.checkThread();
            SQLiteDatabase sqlDb3 = db.getWritableDatabase();
            long count = 0L;
            boolean counted;
            try {
                count = db.queryCount("select count(1) from audience_filter_values where app_id=?",
                        new String[]{appId});
                counted = true;
            } catch (SQLiteException e) {
                MeasurementCore core = db.service;
                core.getLogger().errorLogger.logWithTwoArgs("Database error querying filters. appId",
                        MeasurementLogger.appIdForLog(appId), e);
                counted = false;
            }
            if (counted) {
                // Clamps the configured limit to 0..2000; for example, 5000 becomes 2000 and -3
                // becomes 0.
                int maxRows = Math.max(0, Math.min(2000, db.service.settings.getInt(appId, Flags.MAX_FILTER_VALUES)));
                if (count > maxRows) {
                    List<String> ids = new ArrayList<>();
                    boolean allIdsKnown = true;
                    for (int i = 0; i < audienceIds.size(); i++) {
                        Integer id = audienceIds.get(i);
                        if (id == null) {
                            allIdsKnown = false;
                            break;
                        }
                        ids.add(Integer.toString(id));
                    }
                    // Old filter values are only trimmed when every current audience has an ID
                    if (allIdsKnown) {
                        String idList = TextUtils.join(",", ids);
                        StringBuilder condition = new StringBuilder(idList.length() + 2);
                        condition.append("(").append(idList).append(")");
                        // The subquery lists the audience IDs of filter-value rows whose audience
                        // is no longer in the config, newest rowid first. "limit -1 offset ?"
                        // skips the first maxRows of them. For example, with maxRows 2000, the IDs
                        // found past the 2000 newest such rows are deleted.
                        StringBuilder deleteClause = new StringBuilder(
                                "audience_id in (select audience_id from audience_filter_values where app_id=? and audience_id not in ");
                        deleteClause.append(condition).append(" order by rowid desc limit -1 offset ?)");
                        String[] args = new String[]{appId, Integer.toString(maxRows)};
                        sqlDb3.delete("audience_filter_values", deleteClause.toString(), args);
                    }
                }
            }
            // Reached only when nothing above threw; logged SQLite errors inside the loop do not
            // prevent the commit.
            sqlDb.setTransactionSuccessful();
        } finally {
            sqlDb.endTransaction();
        }
        // The bytes to persist come from the builder, which includes the event names rewritten by
        // cacheEventConfigs. They do not include the audience mappings, which went only to the
        // filter tables.
        byte[] reducedBytes = null;
        try {
            if (builder.needsCopy) {
                builder.copy();
                builder.needsCopy = false;
            }
            MeasurementConfig.validate(builder.message);
            reducedBytes = builder.build().toByteArray();
        } catch (RuntimeException e) {
            MeasurementCore core = service;
            core.getLogger().warnLogger.logWithTwoArgs(
                    "Unable to serialize reduced-size config. Storing full config instead. appId",
                    MeasurementLogger.appIdForLog(appId), e);
            // If validation or serialization throws, the bytes exactly as received are stored
            // instead.
            reducedBytes = data;
        }
        Telemetry.INSTANCE.get().record();
        MeasurementCore core = service;
        // The app's value is passed to the database only when the flag is on; otherwise null is
        // stored with the config.
        if (core.settings.isFlagEnabled(null, Flags.APP_INSTANCE_ID_ENABLED)) {
            EventDatabase db3 = processor.database;
            MeasurementService.requireInitialized(db3);
            db3.storeConfig(appId, reducedBytes, appInstanceId);
        } else {
            EventDatabase db4 = processor.database;
            MeasurementService.requireInitialized(db4);
            db4.storeConfig(appId, reducedBytes, null);
        }
        // Puts the same config into the cache again after the database write.
        appConfigs.put(appId, builder.build());
        return true;
    }

    /**
     * Checks the two blacklist settings before the per-event flag, so a matching blacklisted name
     * is filtered even if its flag is false. An event with no flag, or an app with no config, is
     * not filtered.
     */
    public final boolean isEventFiltered(String appId, String eventName) {
        checkThread();
        ensureConfigLoaded(appId);
        if ("1".equals(getConfigValue(appId, "measurement.upload.blacklist_internal"))
                && com.google.android.gms.measurement.internal.MeasurementUtils.isInternalName(eventName)) {
            return true;
        }
        if ("1".equals(getConfigValue(appId, "measurement.upload.blacklist_public"))
                && com.google.android.gms.measurement.internal.MeasurementUtils.isPublicName(eventName)) {
            return true;
        }
        Map<String, Boolean> flags = eventEnabledFlags.get(appId);
        if (flags == null) {
            return false;
        }
        Boolean enabled = flags.get(eventName);
        return enabled != null ? enabled : false;
    }

    /**
     * Builds three new maps from the config's event entries and replaces the app's previous maps
     * wholesale. Event names that EventNames.map recognises are rewritten in the builder, copying
     * shared state first. When names repeat, the later entry overwrites the earlier one in each
     * map.
     */
    public final void cacheEventConfigs(String appId, MeasurementConfigBuilder builder) {
        SimpleArrayMap enabledFlags = new ArrayMap();
        SimpleArrayMap conversionFlags = new ArrayMap();
        SimpleArrayMap sampleRates = new ArrayMap();
        for (int i = 0; i < builder.message.getEventConfigCount(); i++) {
            EventConfigBuilder eventBuilder = builder.message.getEventConfig(i).toBuilder();
            // Entries with an empty name are logged and left out of all three maps and left
            // unchanged in the builder.
            if (TextUtils.isEmpty(eventBuilder.getName())) {
                MeasurementCore core = service;
                core.getLogger().warnLogger.log("EventConfig contained null event name");
            } else {
                String originalName = eventBuilder.getName();
                String sanitizedName = EventNames.map(eventBuilder.getName());
                // An empty mapping result is treated like no mapping, so the name is left as
                // received.
                if (!TextUtils.isEmpty(sanitizedName)) {
                    if (eventBuilder.needsCopy) {
                        eventBuilder.copy();
                        eventBuilder.needsCopy = false;
                    }
                    EventConfig.setName(eventBuilder.message, sanitizedName);
                    if (builder.needsCopy) {
                        builder.copy();
                        builder.needsCopy = false;
                    }
                    MeasurementConfig.setEventConfig(builder.message, i, eventBuilder.build());
                }
                // The enabled flag is keyed by the name as received. Conversion flags and sample
                // rates are keyed by the name read back from the builder after any rewrite.
                enabledFlags.put(originalName, eventBuilder.message.isEnabled());
                conversionFlags.put(eventBuilder.getName(), eventBuilder.message.isConversion());
                if (eventBuilder.message.hasSampleRate()) {
                    // Only rates from 2 to 65535 are kept; for example, 1 or 70000 is logged and
                    // dropped, so getSampleRate falls back to 1.
                    if (eventBuilder.getSampleRate() < 2 || eventBuilder.getSampleRate() > 65535) {
                        MeasurementCore core = service;
                        core.getLogger().warnLogger.logWithTwoArgs("Invalid sampling rate. Event name, sample rate",
                                eventBuilder.getName(), eventBuilder.getSampleRate());
                    } else {
                        sampleRates.put(eventBuilder.getName(), eventBuilder.getSampleRate());
                    }
                }
            }
        }
        ((Map) eventEnabledFlags).put(appId, enabledFlags);
        ((Map) eventConversionFlags).put(appId, conversionFlags);
        ((Map) eventSampleRates).put(appId, sampleRates);
    }
}
