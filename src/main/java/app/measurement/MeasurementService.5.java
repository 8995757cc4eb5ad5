package app.measurement;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import com.google.android.gms.common.internal.Preconditions;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.measurement.proto.AppInfo;
import app.measurement.proto.AppInfoBuilder;
import app.measurement.proto.ExperimentHelper;
import app.measurement.proto.FeatureToggle;
import app.measurement.proto.UserProperty;
import app.measurement.proto.UserPropertyBuilder;

/**
 * Takes logged events, applies blocking and per-day limits, and stores each event with its app
 * metadata in the local database.
 */
public final class MeasurementService implements EventSink {
    public AdIdProvider adIdProvider;
    public long backoffTime;
    public UploadManager deferredTasks;
    public List<Long> sentIds;
    public EventDatabase database;
    public NetworkMonitor networkMonitor;
    public List<Long> pendingIds;
    public boolean fetchInProgress;
    public boolean uploadInProgress;
    public final Callbacks callback = new com.google.android.gms.measurement.internal.COX_2(this);
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public final UploadScheduler uploadScheduler;
    public final com.google.android.gms.measurement.internal.NuE_2 eventLogger;
    public final com.google.android.gms.measurement.internal.cOP_2 appFieldCache;
    public final MeasurementConfigManager appSettings;

    /**
     * All database work for one event runs in a single transaction, committed only on the paths
     * that call setTransactionSuccessful.
     */
    public final void logEvent(BundleCodec event, AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        long nanoTime = System.nanoTime();
        getThreadGuard().AUZ();
        ensureStarted();
        String appId = appMetadata.appId;
        requireInitialized(this.eventLogger);
        if (!com.google.android.gms.measurement.internal.NuE_2.coV(event, appMetadata)) {
            return;
        }
        // With measurement disabled, only the app record is created or refreshed. No event is
        // stored.
        if (!appMetadata.measurementEnabled) {
            getOrCreateAppRecord(appMetadata);
            return;
        }
        requireInitialized(this.appSettings);
        if (this.appSettings.isBlockedEvent(appId, event.name)) {
            getLogger().nuF().aUx("Dropping blocked event. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), this.appContext.nuF().AUZ(event.name));
            requireInitialized(this.appSettings);
            // Silent and privileged apps get no error callback. Instead, their config is refetched
            // when the last fetch or failure is older than the refresh interval.
            if (!this.appSettings.isSilentApp(appId)) {
                requireInitialized(this.appSettings);
                if (!this.appSettings.isPrivilegedApp(appId)) {
                    // "_err" events get no callback.
                    if (!"_err".equals(event.name)) {
                        getBundleHelper().NUL(this.callback, appId, 11, "_ev", event.name, 0);
                    }
                    return;
                }
            }
            requireInitialized(this.database);
            AppRecord appRecord = this.database.getApp(appId);
            if (appRecord != null) {
                long lastConfigTime = Math.max(appRecord.getConfigFetchedTime(), appRecord.getConfigFailedTime());
                // The absolute difference also triggers a refetch when the clock has moved
                // backwards past the interval.
                long abs = Math.abs(getClock().currentTimeMillis() - lastConfigTime);
                getAppSettings();
                if (abs > Flags.CONFIG_REFRESH_INTERVAL.get((String) null).longValue()) {
                    getLogger().cOC().aux("Fetching config for blocked app");
                    fetchConfig(appRecord);
                }
            }
            return;
        }
        EventBuilder eventBuilder = EventBuilder.fromEvent(event);
        // Trims the parameters to the per-app maximum before anything is stored.
        getBundleHelper().NUI(eventBuilder, getAppSettings().getMaxEventParams(appId));
        BundleCodec loggedEvent = eventBuilder.build();
        if (Log.isLoggable(getLogger().NuU(), 2)) {
            getLogger().COZ().Aux("Logging event", this.appContext.nuF().aUx(loggedEvent));
        }
        requireInitialized(this.database);
        this.database.beginTransaction();
        try {
            getOrCreateAppRecord(appMetadata);
            FeatureToggle.ensureLoaded();
            // "_lair" is deleted only when the keep flag is off and the delete flag is on.
            if (!getAppSettings().isEnabled((String) null, Flags.KEEP_LAIR_ATTRIBUTE) && getAppSettings().isEnabled((String) null, Flags.DELETE_LAIR_ATTRIBUTE)) {
                requireInitialized(this.database);
                this.database.deleteUserAttribute(appMetadata.appId, "_lair");
            }
            boolean equals = "ecommerce_purchase".equals(loggedEvent.name);
            boolean isPurchase = equals;
            if (equals || "purchase".equals(loggedEvent.name) || "refund".equals(loggedEvent.name)) {
                isPurchase = true;
            }
            if ("_iap".equals(loggedEvent.name) || isPurchase) {
                String currency = loggedEvent.params.getString("currency");
                long amount;
                if (isPurchase) {
                    // Purchase values are stored in micros, e.g. 1.99 becomes 1990000. A zero
                    // double falls back to the long value, e.g. 5 becomes 5000000.
                    double microsValue = loggedEvent.params.getDoubleValue() * 1E06;
                    if (microsValue == 0.0) {
                        microsValue = loggedEvent.params.getLongValue().longValue() * 1E06;
                    }
                    // the value must fit into a long
                    if (!(microsValue <= 9.223372036854776E18) || !(microsValue >= -9.223372036854776E18)) {
                        getLogger().nuF().aUx("Data lost. Currency value is too big. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), microsValue);
                        requireInitialized(this.database);
                        // Committing here keeps the app record created above while dropping the
                        // event. The return also skips scheduleUpload.
                        this.database.setTransactionSuccessful();
                        return;
                    }
                    amount = Math.round(microsValue);
                    // Refunds subtract from the lifetime value.
                    if ("refund".equals(loggedEvent.name)) {
                        amount = -amount;
                    }
                } else {
                    // "_iap" amounts are used as given, without micros scaling.
                    amount = loggedEvent.params.getLongValue();
                }
                if (!TextUtils.isEmpty(currency)) {
                    // Locale.US keeps upper-casing independent of the device locale.
                    String upperCase = currency.toUpperCase(Locale.US);
                    if (upperCase.matches("[A-Z]{3}")) {
                        String valueOf = String.valueOf("_ltv_");
                        String valueOf2 = String.valueOf(upperCase);
                        // Builds the attribute name, e.g. "_ltv_USD".
                        String concat = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                        requireInitialized(this.database);
                        UserPropertyRecord existing = this.database.getUserAttribute(appId, concat);
                        // A missing or non-Long value starts a fresh total after pruning. A Long
                        // value is added to.
                        if (existing == null || !(existing.value instanceof Long)) {
                            requireInitialized(this.database);
                            int keptCurrencies = getAppSettings().getInt(appId, Flags.MAX_CURRENCIES_TRACKED) - 1;
                            Preconditions.checkNotEmpty(appId);
                            this.database.assertOnWorkerThread();
                            this.database.assertInitialized();
                            try {
                                // Keeps the newest keptCurrencies "_ltv_" attributes by
                                // set_timestamp and deletes up to 10 older ones. keptCurrencies is
                                // the limit minus one so the insert below lands exactly at the
                                // limit. For example, with a limit of 20, the 19 newest are kept
                                // and the new one makes 20.
                                this.database.getWritableDatabase().execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);", new String[]{appId, appId, String.valueOf(keptCurrencies)});
                            } catch (SQLiteException e) {
                                ((com.google.android.gms.measurement.internal.CoB_2) this.database.host).aUM().COX().aUx("Error pruning currencies. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                            }
                            UserPropertyRecord newRecord = new UserPropertyRecord(appId, loggedEvent.origin, concat, getClock().currentTimeMillis(), Long.valueOf(amount));
                            requireInitialized(this.database);
                            // A false result means the per-app user property limit was reached.
                            // Callback code 9 reports it.
                            if (!this.database.insertUserAttribute(newRecord)) {
                                getLogger().COX().AUZ("Too many unique user properties are set. Ignoring user property. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), this.appContext.nuF().AuN(newRecord.name), newRecord.value);
                                getBundleHelper().NUL(this.callback, appId, 9, null, null, 0);
                            }
                        } else {
                            UserPropertyRecord updatedRecord = new UserPropertyRecord(appId, loggedEvent.origin, concat, getClock().currentTimeMillis(), Long.valueOf(amount + ((Long) existing.value).longValue()));
                            requireInitialized(this.database);
                            if (!this.database.insertUserAttribute(updatedRecord)) {
                                getLogger().COX().AUZ("Too many unique user properties are set. Ignoring user property. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), this.appContext.nuF().AuN(updatedRecord.name), updatedRecord.value);
                                getBundleHelper().NUL(this.callback, appId, 9, null, null, 0);
                            }
                        }
                    }
                }
            }
            boolean isPublicEvent = com.google.android.gms.measurement.internal.nUR_2.cOME(loggedEvent.name);
            boolean isError = "_err".equals(loggedEvent.name);
            getBundleHelper();
            EventParams params = loggedEvent.params;
            long arrayParamCount;
            if (params == null) {
                arrayParamCount = 0;
            } else {
                Iterator<String> it = params.bundle.keySet().iterator();
                long count = 0;
                while (true) {
                    arrayParamCount = count;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object value = params.get(it.next());
                    count = arrayParamCount;
                    if (value instanceof Parcelable[]) {
                        count = arrayParamCount + ((Parcelable[]) value).length;
                    }
                }
            }
            // Each element of a Parcelable[] parameter counts as one more event. For example, an
            // event with a 3-item array adds 4.
            long eventCountIncrement = arrayParamCount + 1;
            requireInitialized(this.database);
            // Counts are bumped before any limit check. The early returns below still mark the
            // transaction successful, so dropped events stay counted for the day.
            EventCounts counts = this.database.updateDailyCounts(getCurrentDayIndex(), appId, eventCountIncrement, true, isPublicEvent, false, isError, false);
            long eventCount = counts.eventCount;
            getAppSettings();
            long overLimit = eventCount - Flags.MAX_EVENTS_PER_DAY.get((String) null).intValue();
            if (overLimit > 0) {
                // Logs the first dropped event and then every 1000th. For example, with a limit of
                // 100000, counts 100001 and 101001 log.
                if (overLimit % 1000 == 1) {
                    getLogger().COX().aUx("Data loss. Too many events logged. appId, count", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), Long.valueOf(counts.eventCount));
                }
                requireInitialized(this.database);
                this.database.setTransactionSuccessful();
                return;
            }
            if (isPublicEvent) {
                long publicEventCount = counts.publicEventCount;
                getAppSettings();
                long publicOverLimit = publicEventCount - Flags.MAX_PUBLIC_EVENTS_PER_DAY.get((String) null).intValue();
                if (publicOverLimit > 0) {
                    if (publicOverLimit % 1000 == 1) {
                        getLogger().COX().aUx("Data loss. Too many public events logged. appId, count", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), Long.valueOf(counts.publicEventCount));
                    }
                    // Only the public-event limit reports the drop back through the callback, with
                    // code 16 and the event name.
                    getBundleHelper().NUL(this.callback, appId, 16, "_ev", loggedEvent.name, 0);
                    requireInitialized(this.database);
                    this.database.setTransactionSuccessful();
                    return;
                }
            }
            if (isError) {
                // The per-app error limit is clamped to 0..1000000. Only the first dropped error
                // event is logged.
                long errorOverLimit = counts.errorEventCount - Math.max(0, Math.min(1000000, getAppSettings().getInt(appMetadata.appId, Flags.MAX_ERROR_EVENTS_PER_DAY)));
                if (errorOverLimit > 0) {
                    if (errorOverLimit == 1) {
                        getLogger().COX().aUx("Too many error events logged. appId, count", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), Long.valueOf(counts.errorEventCount));
                    }
                    requireInitialized(this.database);
                    this.database.setTransactionSuccessful();
                    return;
                }
            }
            Bundle bundle = loggedEvent.params.toBundle();
            getBundleHelper().prn(bundle, "_o", loggedEvent.origin);
            // Apps matched here get "_dbg" and "_r" set to 1. "_r" later makes the event realtime.
            if (getBundleHelper().cOm2(appId)) {
                getBundleHelper().prn(bundle, "_dbg", (Object) 1L);
                getBundleHelper().prn(bundle, "_r", (Object) 1L);
            }
            // Session-start events carry the current session number when it is stored as a Long.
            if ("_s".equals(loggedEvent.name)) {
                requireInitialized(this.database);
                UserPropertyRecord sessionNumber = this.database.getUserAttribute(appMetadata.appId, "_sno");
                if (sessionNumber != null && (sessionNumber.value instanceof Long)) {
                    getBundleHelper().prn(bundle, "_sno", sessionNumber.value);
                }
            }
            requireInitialized(this.database);
            Preconditions.checkNotEmpty(appId);
            this.database.assertOnWorkerThread();
            this.database.assertInitialized();
            long deletedCount;
            try {
                // "limit -1 offset N" deletes every row of this app except the N newest by rowid.
                // N is clamped to 0..1000000. The new event is inserted after this delete.
                deletedCount = this.database.getWritableDatabase().delete("raw_events", "rowid in (select rowid from raw_events where app_id=? order by rowid desc limit -1 offset ?)", new String[]{appId, String.valueOf(Math.max(0, Math.min(1000000, ((com.google.android.gms.measurement.internal.CoB_2) this.database.host).CoB().getInt(appId, Flags.MAX_STORED_EVENTS))))});
            } catch (SQLiteException e2) {
                ((com.google.android.gms.measurement.internal.CoB_2) this.database.host).aUM().COX().aUx("Error deleting over the limit events. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e2);
                deletedCount = 0L;
            }
            if (deletedCount > 0) {
                getLogger().nuF().aUx("Data lost. Too many events stored on disk, deleted. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), Long.valueOf(deletedCount));
            }
            EventEntry entry = new EventEntry(this.appContext, loggedEvent.origin, appId, loggedEvent.name, loggedEvent.timestamp, 0L, bundle);
            requireInitialized(this.database);
            EventRow eventRow = this.database.getEvent(appId, entry.name);
            EventRow updatedRow;
            if (eventRow == null) {
                requireInitialized(this.database);
                // Only public events are refused when the app already uses its maximum number of
                // distinct event names. The return below skips setTransactionSuccessful, so
                // endTransaction rolls back everything done in this call: the daily counts, the
                // app record and any lifetime-value update. It also skips scheduleUpload.
                if (this.database.getEventNameCount(appId) >= getAppSettings().getMaxEventNames(appId) && isPublicEvent) {
                    getLogger().COX().AUZ("Too many event names used, ignoring event. appId, name, supported count", com.google.android.gms.measurement.internal.CoY_2.nUR(appId), this.appContext.nuF().AUZ(entry.name), Integer.valueOf(getAppSettings().getMaxEventNames(appId)));
                    getBundleHelper().NUL(this.callback, appId, 8, null, null, 0);
                    return;
                }
                updatedRow = new EventRow(appId, entry.name, 0L, 0L, 0L, entry.timestamp, 0L, null, null, null, null);
            } else {
                // An existing row supplies the previous event timestamp for the entry, and its
                // stored timestamp is advanced.
                entry = entry.withPreviousTimestamp(this.appContext, eventRow.lastEventTimestamp);
                updatedRow = eventRow.withEventTimestamp(entry.timestamp);
            }
            requireInitialized(this.database);
            this.database.updateEvent(updatedRow);
            getThreadGuard().AUZ();
            ensureStarted();
            Preconditions.checkNotNull(entry);
            Preconditions.checkNotNull(appMetadata);
            Preconditions.checkNotEmpty(entry.appId);
            // The entry must belong to the same app as the metadata it is stored with.
            Preconditions.checkArgument(entry.appId.equals(appMetadata.appId));
            AppInfoBuilder appInfo = AppInfo.newBuilder();
            appInfo.applyPlatformDefaults();
            appInfo.applyProtocolDefaults();
            if (!TextUtils.isEmpty(appMetadata.appId)) {
                appInfo.setAppId(appMetadata.appId);
            }
            if (!TextUtils.isEmpty(appMetadata.gmpAppId)) {
                appInfo.setGmpAppId(appMetadata.gmpAppId);
            }
            if (!TextUtils.isEmpty(appMetadata.appVersion)) {
                appInfo.setAppVersion(appMetadata.appVersion);
            }
            // Integer.MIN_VALUE marks an unset version code, which is left out of AppInfo.
            if (appMetadata.appVersionInt != -2147483648L) {
                appInfo.setAppVersionInt((int) appMetadata.appVersionInt);
            }
            appInfo.setGmpVersion(appMetadata.gmpVersion);
            if (!TextUtils.isEmpty(appMetadata.appStore)) {
                appInfo.setAppStore(appMetadata.appStore);
            }
            String metadataAppId = appMetadata.appId;
            Preconditions.checkNotNull(metadataAppId);
            // Stored consent is merged with the consent string carried in the metadata.
            appInfo.setConsentSettings(getConsentSetting(metadataAppId).merge(AppFieldSet.fromString(appMetadata.consentSettings)).toSettingsString());
            ExperimentHelper.ensureLoaded();
            if (getAppSettings().isEnabled(appMetadata.appId, Flags.APP_ID_FALLBACK)) {
                // The Firebase app id is used only without a GMP app id. The AdMob id is used only
                // when neither is present.
                if (TextUtils.isEmpty(appInfo.getGmpAppId()) && !TextUtils.isEmpty(appMetadata.firebaseAppId)) {
                    appInfo.setFirebaseAppId(appMetadata.firebaseAppId);
                }
                if (TextUtils.isEmpty(appInfo.getGmpAppId()) && TextUtils.isEmpty(appInfo.getFirebaseAppId()) && !TextUtils.isEmpty(appMetadata.adMobAppId)) {
                    appInfo.setAdMobAppId(appMetadata.adMobAppId);
                }
            } else if (TextUtils.isEmpty(appInfo.getGmpAppId()) && !TextUtils.isEmpty(appMetadata.adMobAppId)) {
                appInfo.setAdMobAppId(appMetadata.adMobAppId);
            }
            if (appMetadata.devCertHash != 0) {
                appInfo.setDevCertHash(appMetadata.devCertHash);
            }
            appInfo.setClientVersion(appMetadata.clientVersion);
            com.google.android.gms.measurement.internal.NuE_2 nue = this.eventLogger;
            requireInitialized(nue);
            Map<String, String> flagValues = Flags.readOverrides(nue.aUx.appContext.AuN());
            ArrayList<Integer> experimentIds;
            // Only numeric, non-zero values of keys starting with "measurement.id." are collected.
            // Collection stops once the list reaches the maximum, and the ID that reaches it is
            // kept. An empty list becomes null, so nothing is added.
            if (flagValues != null && flagValues.size() != 0) {
                experimentIds = new ArrayList<>();
                int maxExperimentIds = Flags.MAX_EXPERIMENT_IDS.get((String) null).intValue();
                for (Map.Entry<String, String> flag : flagValues.entrySet()) {
                    if (!flag.getKey().startsWith("measurement.id.")) {
                        continue;
                    }
                    try {
                        int parseInt = Integer.parseInt(flag.getValue());
                        if (parseInt == 0) {
                            continue;
                        }
                        experimentIds.add(Integer.valueOf(parseInt));
                        if (experimentIds.size() < maxExperimentIds) {
                            continue;
                        }
                        ((com.google.android.gms.measurement.internal.CoB_2) nue.Aux).aUM().nuF().Aux("Too many experiment IDs. Number of IDs", experimentIds.size());
                    } catch (NumberFormatException e3) {
                        ((com.google.android.gms.measurement.internal.CoB_2) nue.Aux).aUM().nuF().Aux("Experiment ID NumberFormatException", e3);
                        continue;
                    }
                    break;
                }
                if (experimentIds.size() == 0) {
                    experimentIds = null;
                }
            } else {
                experimentIds = null;
            }
            if (experimentIds != null) {
                appInfo.addAllExperimentIds(experimentIds);
            }
            String consentAppId = appMetadata.appId;
            Preconditions.checkNotNull(consentAppId);
            AppFieldSet consentSetting = getConsentSetting(consentAppId).merge(AppFieldSet.fromString(appMetadata.consentSettings));
            if (consentSetting.isAdStorageAllowed()) {
                Pair adIdInfo = this.adIdProvider.getAdIdInfo(appMetadata.appId, consentSetting);
                // The ad id is sent only when non-empty and allowed for the app. Limit-ad-tracking
                // is set only when known.
                if (!TextUtils.isEmpty((CharSequence) adIdInfo.first) && appMetadata.adIdAllowed) {
                    appInfo.setAdId((String) adIdInfo.first);
                    Object second = adIdInfo.second;
                    if (second != null) {
                        appInfo.setLimitAdTracking((Boolean) second);
                    }
                }
            }
            this.appContext.cOC().cOP();
            appInfo.setDeviceModel(Build.MODEL);
            this.appContext.cOC().cOP();
            appInfo.setOsVersion(Build.VERSION.RELEASE);
            appInfo.setTimezoneOffsetMinutes((int) this.appContext.cOC().COX());
            appInfo.setLocale(this.appContext.cOC().COZ());
            if (!getAppSettings().isEnabled((String) null, Flags.OMIT_APP_INSTANCE_TOKEN)) {
                appInfo.setAppInstanceToken(appMetadata.appInstanceToken);
            }
            if (this.appContext.Aux()) {
                appInfo.getAppId();
                if (!TextUtils.isEmpty(null)) {
                    appInfo.clearInstallationId();
                    throw null;
                }
            }
            requireInitialized(this.database);
            // A missing app record is created with zeroed daily counters. The ad-storage consent
            // decides whether it gets a device id hash.
            AppRecord appRecord = this.database.getApp(appMetadata.appId);
            if (appRecord == null) {
                appRecord = new AppRecord(this.appContext, appMetadata.appId);
                appRecord.setAppInstanceId(generateAppInstanceId(consentSetting));
                appRecord.setFirebaseInstanceId(appMetadata.firebaseInstanceId);
                appRecord.setAppStore(appMetadata.appStore);
                if (consentSetting.isAdStorageAllowed()) {
                    appRecord.setDeviceIdHash(this.adIdProvider.getDeviceIdHash(appMetadata.appId));
                }
                appRecord.setDailyBundleCount(0L);
                appRecord.setDailyEventsCount(0L);
                appRecord.setDailyErrorEventsCount(0L);
                appRecord.setAppVersion(appMetadata.appVersion);
                appRecord.setAppVersionInt(appMetadata.appVersionInt);
                appRecord.setGmpAppId(appMetadata.gmpAppId);
                appRecord.setGmpVersion(appMetadata.gmpVersion);
                appRecord.setDevCertHash(appMetadata.devCertHash);
                appRecord.setMeasurementEnabled(appMetadata.measurementEnabled);
                if (!getAppSettings().isEnabled((String) null, Flags.OMIT_APP_INSTANCE_TOKEN)) {
                    appRecord.setAppInstanceToken(appMetadata.appInstanceToken);
                }
                appRecord.setClientVersion(appMetadata.clientVersion);
                requireInitialized(this.database);
                this.database.updateApp(appRecord);
            }
            // The device id hash is sent only with analytics storage consent.
            if (consentSetting.isAnalyticsStorageAllowed() && !TextUtils.isEmpty(appRecord.getDeviceIdHash())) {
                String deviceIdHash = appRecord.getDeviceIdHash();
                Preconditions.checkNotNull(deviceIdHash);
                appInfo.setDeviceIdHash(deviceIdHash);
            }
            if (!TextUtils.isEmpty(appRecord.getAppInstanceId())) {
                String appInstanceId = appRecord.getAppInstanceId();
                Preconditions.checkNotNull(appInstanceId);
                appInfo.setAppInstanceId(appInstanceId);
            }
            requireInitialized(this.database);
            List<UserPropertyRecord> userAttributes = this.database.getUserAttributes(appMetadata.appId);
            for (int i = 0; i < userAttributes.size(); i++) {
                UserPropertyBuilder propertyBuilder = UserProperty.newBuilder();
                propertyBuilder.setName(userAttributes.get(i).name);
                propertyBuilder.setSetTimestamp(userAttributes.get(i).setTimestamp);
                com.google.android.gms.measurement.internal.NuE_2 nue2 = this.eventLogger;
                requireInitialized(nue2);
                nue2.COm2(propertyBuilder, userAttributes.get(i).value);
                appInfo.addUserProperty(propertyBuilder);
            }
            boolean metadataStored = false;
            long metadataFingerprint = 0L;
            try {
                // keeps the IOException handler below valid
                if (false) {
                    throw (IOException) null;
                }
                requireInitialized(this.database);
                AppInfo builtInfo = appInfo.build();
                this.database.assertOnWorkerThread();
                this.database.assertInitialized();
                Preconditions.checkNotNull(builtInfo);
                Preconditions.checkNotEmpty(builtInfo.getAppId());
                byte[] metadata = builtInfo.toByteArray();
                com.google.android.gms.measurement.internal.NuE_2 serializer = this.database.service.eventLogger;
                requireInitialized(serializer);
                metadataFingerprint = serializer.nUH(metadata);
                ContentValues values = new ContentValues();
                values.put("app_id", builtInfo.getAppId());
                values.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
                values.put("metadata", metadata);
                try {
                    // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE: a colliding row is
                    // skipped rather than raising an error.
                    this.database.getWritableDatabase().insertWithOnConflict("raw_events_metadata", null, values, 4);
                } catch (SQLiteException e4) {
                    ((com.google.android.gms.measurement.internal.CoB_2) this.database.host).aUM().COX().aUx("Error storing raw event metadata. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(builtInfo.getAppId()), e4);
                    // Rethrown past the IOException handler. The finally block then ends the
                    // transaction without success, so nothing from this call is kept.
                    throw e4;
                }
                metadataStored = true;
            } catch (IOException e5) {
                getLogger().COX().aUx("Data loss. Failed to insert raw event metadata. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appInfo.getAppId()), e5);
            }
            // The raw event is written only after its metadata row. The event refers to that row
            // through metadata_fingerprint.
            if (metadataStored) {
                requireInitialized(this.database);
                // An event is realtime if it carries "_r", as debug apps get above. Otherwise it
                // must be marked realtime in app settings and the day's realtime count must be
                // below the per-app maximum.
                int realtime = 1;
                boolean hasRealtimeParam = false;
                Iterator<String> paramNames = entry.params.bundle.keySet().iterator();
                while (paramNames.hasNext()) {
                    if ("_r".equals(paramNames.next())) {
                        hasRealtimeParam = true;
                        break;
                    }
                }
                if (!hasRealtimeParam) {
                    requireInitialized(this.appSettings);
                    boolean realtimeEvent = this.appSettings.isRealtimeEvent(entry.appId, entry.name);
                    requireInitialized(this.database);
                    EventCounts realtimeCounts = this.database.getDailyCounts(getCurrentDayIndex(), entry.appId, false, false);
                    if (!realtimeEvent || realtimeCounts.realtimeEventCount >= getAppSettings().getInt(entry.appId, Flags.MAX_REALTIME_EVENTS_PER_DAY)) {
                        realtime = 0;
                    }
                }
                this.database.assertOnWorkerThread();
                this.database.assertInitialized();
                Preconditions.checkNotNull(entry);
                Preconditions.checkNotEmpty(entry.appId);
                com.google.android.gms.measurement.internal.NuE_2 serializer = this.database.service.eventLogger;
                requireInitialized(serializer);
                byte[] data = serializer.PrK(entry).aUM();
                ContentValues values = new ContentValues();
                values.put("app_id", entry.appId);
                values.put("name", entry.name);
                values.put("timestamp", Long.valueOf(entry.timestamp));
                values.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
                values.put("data", data);
                values.put("realtime", Integer.valueOf(realtime));
                try {
                    // A -1 result is only logged. The transaction is still marked successful
                    // below.
                    if (this.database.getWritableDatabase().insert("raw_events", null, values) == -1L) {
                        ((com.google.android.gms.measurement.internal.CoB_2) this.database.host).aUM().COX().Aux("Failed to insert raw event (got -1). appId", com.google.android.gms.measurement.internal.CoY_2.nUR(entry.appId));
                    } else {
                        // A stored event resets the upload backoff.
                        backoffTime = 0L;
                    }
                } catch (SQLiteException e6) {
                    ((com.google.android.gms.measurement.internal.CoB_2) this.database.host).aUM().COX().aUx("Error storing raw event. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(entry.appId), e6);
                }
            }
            requireInitialized(this.database);
            this.database.setTransactionSuccessful();
        } finally {
            requireInitialized(this.database);
            this.database.endTransaction();
        }
        // Reached only when the try block completes normally. Every early return above skips
        // upload scheduling.
        scheduleUpload();
        // Rounds to the nearest millisecond, e.g. 1499999 ns gives 1 and 1500000 ns gives 2.
        getLogger().COZ().Aux("Background event processing time, ms", (System.nanoTime() - nanoTime + 500000L) / 1000000L);
    }
}
