package app.measurement;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import binding.ServiceBinder;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import wrappers.PackageInfoSource;

/**
 * Service that records measurement events for each app in the event database, and caches consent
 * settings per app id in consentByApp.
 */
public final class MeasurementService implements EventSink {
    public NetworkMonitor networkMonitor;
    public UploadQueue uploadQueue;
    public int retryCount;
    public int activeTaskCount;
    public long lastUploadTime;
    public InstallReferrerReporter installReferrerReporter;
    public EventDatabase database;
    public boolean uploadInProgress;
    public boolean networkAvailable;
    public boolean initialized = false;
    public final Callbacks callbacks = new com.google.android.gms.measurement.internal.COX_2(this);
    public final com.google.android.gms.measurement.internal.CoB_2 service;
    public final SessionTracker sessionTracker;
    public final com.google.android.gms.measurement.internal.NuE_2 eventProcessor;
    public final com.google.android.gms.measurement.internal.cOP_2 sessionManager;
    public final ConfigStore configStore;
    public final Map<String, ConsentSettings> consentByApp;

    /**
     * Registers an app launch. Returns without any work when hasAppIdentifiers fails. When
     * measurement is disabled it only saves the metadata. Otherwise every write below runs in one
     * transaction, and an exception before setTransactionSuccessful rolls all of it back.
     */
    public final void initializeApp(AppMetadata metadata) {
        scheduler().AUZ();
        ensureInitialized();
        Objects.requireNonNull(metadata, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(metadata.packageName);
        if (hasAppIdentifiers(metadata)) {
            EventDatabase db = this.database;
            requireInitialized(db);
            AppRecord app = db.getApp(metadata.packageName);
            // A stored app with no GMP app id is getting one now. Its config fetch time is reset
            // to 0 and its cached config is dropped, so the old config is not reused with the new
            // id.
            if (app != null && TextUtils.isEmpty(app.getGmpAppId()) && !TextUtils.isEmpty(metadata.gmpAppId)) {
                app.setConfigFetchedTime(0L);
                EventDatabase updateDb = this.database;
                requireInitialized(updateDb);
                updateDb.updateApp(app);
                ConfigStore store = this.configStore;
                requireInitialized(store);
                String appId = metadata.packageName;
                store.checkOnWorkerThread();
                store.configs.remove(appId);
            }
            if (!metadata.measurementEnabled) {
                saveAppMetadata(metadata);
                return;
            }
            long timestamp = metadata.eventTimestamp;
            // A zero event timestamp means none was given, so the current clock time is used.
            if (timestamp == 0L) {
                timestamp = clock().currentTimeMillis();
            }
            SessionState sessionState = service.cOC();
            sessionState.checkOnWorkerThread();
            sessionState.pendingEvent = null;
            sessionState.pendingEventTime = 0L;
            int appType = metadata.appType;
            // Only 0 (installed app) and 1 (instant app) are valid. Any other value is logged and
            // treated as 0, which selects the "_f" path below instead of "_v".
            if (appType != 0 && appType != 1) {
                logger().coU
                        .aUx("Incorrect app type, assuming installed app. appId, appType",
                        com.google.android.gms.measurement.internal.CoY_2.nUR(metadata.packageName), appType);
                appType = 0;
            }
            EventDatabase txDb = this.database;
            requireInitialized(txDb);
            txDb.beginTransaction();
            try {
                EventDatabase attributeDb = this.database;
                requireInitialized(attributeDb);
                UserPropertyRecord npaRecord = attributeDb.getUserAttribute(metadata.packageName, "_npa");
                // Only an absent "_npa" or one with origin "auto" is changed here, so a value set
                // by another origin is kept. A true flag maps to 1 and false to 0. The property is
                // written only when the stored value differs, and a null flag deletes an existing
                // auto value.
                if (npaRecord == null || "auto".equals(npaRecord.origin)) {
                    Boolean nonPersonalized = metadata.nonPersonalizedAds;
                    if (nonPersonalized != null) {
                        UserAttributeParcel npa = new UserAttributeParcel("_npa", timestamp, Long.valueOf(true != nonPersonalized.booleanValue() ? 0L : 1L), "auto");
                        if (npaRecord == null || !npaRecord.value.equals(npa.longValue)) {
                            setUserProperty(npa, metadata);
                        }
                    } else if (npaRecord != null) {
                        deleteUserProperty(new UserAttributeParcel("_npa", timestamp, null, "auto"), metadata);
                    }
                }
                EventDatabase appDb = this.database;
                requireInitialized(appDb);
                String packageName = metadata.packageName;
                Objects.requireNonNull(packageName, "null reference");
                AppRecord existingApp = appDb.getApp(packageName);
                // When ComN reports the ids changed, every row for the app is removed from ten
                // tables. This includes "events", so the getEvent lookup below finds nothing and
                // the first-open or first-visit events are recorded again.
                if (existingApp != null && utils().ComN(metadata.gmpAppId, existingApp.getGmpAppId(), metadata.admobAppId, existingApp.getAdmobAppId())) {
                    logger().coU
                            .Aux("New GMP App Id passed in. Removing cached database data. appId",
                            com.google.android.gms.measurement.internal.CoY_2.nUR(existingApp.getAppId()));
                    EventDatabase deleteDb = this.database;
                    requireInitialized(deleteDb);
                    String appId = existingApp.getAppId();
                    deleteDb.checkInitialized();
                    deleteDb.checkOnWorkerThread();
                    com.google.android.gms.common.internal.CoY_2.auX(appId);
                    try {
                        SQLiteDatabase sqLiteDatabase = deleteDb.getWritableDatabase();
                        String[] args = {appId};
                        // The sum counts the rows removed across all tables and is logged only
                        // when above 0. A SQLiteException is logged and not rethrown, so
                        // initialization goes on inside the outer transaction.
                        int deleted = sqLiteDatabase.delete("events", "app_id=?", args)
                                + sqLiteDatabase.delete("user_attributes", "app_id=?", args)
                                + sqLiteDatabase.delete("conditional_properties", "app_id=?", args)
                                + sqLiteDatabase.delete("apps", "app_id=?", args)
                                + sqLiteDatabase.delete("raw_events", "app_id=?", args)
                                + sqLiteDatabase.delete("raw_events_metadata", "app_id=?", args)
                                + sqLiteDatabase.delete("event_filters", "app_id=?", args)
                                + sqLiteDatabase.delete("property_filters", "app_id=?", args)
                                + sqLiteDatabase.delete("audience_filter_values", "app_id=?", args)
                                + sqLiteDatabase.delete("consent_settings", "app_id=?", args);
                        if (deleted > 0) {
                            ((com.google.android.gms.measurement.internal.CoB_2) deleteDb.owner).aUM().COZ()
                                    .aUx("Deleted application data. app, records", appId, deleted);
                        }
                    } catch (SQLiteException e) {
                        ((com.google.android.gms.measurement.internal.CoB_2) deleteDb.owner).aUM().aUM
                                .aUx("Error deleting application data. appId, error",
                                com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                    }
                    // The app is treated as new, so the version-change check below is skipped.
                    existingApp = null;
                }
                if (existingApp != null) {
                    // -2147483648 (Integer.MIN_VALUE) marks an unknown stored version code, and
                    // then the version name strings are compared instead. For example, stored code
                    // 5 and incoming 6 emit "_au" with the previous version name in "_pv".
                    int versionCodeChanged = existingApp.getAppVersionInt() != -2147483648L && existingApp.getAppVersionInt() != metadata.appVersionCode ? 1 : 0;
                    String previousVersion = existingApp.getAppVersion();
                    if (((existingApp.getAppVersionInt() == -2147483648L && previousVersion != null && !previousVersion.equals(metadata.appVersion) ? 1 : 0) | versionCodeChanged) != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_pv", previousVersion);
                        processEvent(new BundleCodec("_au", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                }
                // Runs after the version comparison, which needs the record loaded before this
                // save.
                saveAppMetadata(metadata);
                EventStats eventStats;
                int instantApp;
                if (appType == 0) {
                    EventDatabase eventDb = this.database;
                    requireInitialized(eventDb);
                    eventStats = eventDb.getEvent(metadata.packageName, "_f");
                    instantApp = 0;
                } else {
                    EventDatabase eventDb = this.database;
                    requireInitialized(eventDb);
                    eventStats = eventDb.getEvent(metadata.packageName, "_v");
                    instantApp = 1;
                }
                // No stored "_f" or "_v" stats means this is the first run for the app. For
                // example, a timestamp of 7,200,500 ms gives (2 + 1) * 3,600,000 = 10,800,000. A
                // timestamp already on the hour still moves up a full hour: 7,200,000 gives
                // 10,800,000.
                if (eventStats == null) {
                    // rounded up to the next full hour
                    long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                    if (instantApp == 0) {
                        setUserProperty(new UserAttributeParcel("_fot", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        scheduler().AUZ();
                        InstallReferrerReporter reporter = installReferrerReporter;
                        Objects.requireNonNull(reporter, "null reference");
                        String referrerPackage = metadata.packageName;
                        // A null or empty package name is only logged, and first-open recording
                        // still goes ahead.
                        if (referrerPackage != null && !referrerPackage.isEmpty()) {
                            reporter.service.coU().AUZ();
                            if (!reporter.isAvailable()) {
                                reporter.service.aUM().COR.aux("Install Referrer Reporter is not available");
                            } else {
                                InstallReferrerConnection connection = new InstallReferrerConnection(reporter, referrerPackage);
                                reporter.service.coU().AUZ();
                                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                                intent.setComponent(new ComponentName("com.android.vending",
                                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                                PackageManager packageManager = reporter.service.aux.getPackageManager();
                                if (packageManager == null) {
                                    reporter.service.aUM().CoY
                                            .aux("Failed to obtain Package Manager to verify binding conditions for Install Referrer");
                                } else {
                                    List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                                    if (list != null && !list.isEmpty()) {
                                        ServiceInfo serviceInfo = list.get(0).serviceInfo;
                                        if (serviceInfo != null) {
                                            String servicePackage = serviceInfo.packageName;
                                            // Binding happens only when the first resolved service
                                            // has a name, comes from "com.android.vending", and
                                            // the reporter is still available. Any other resolved
                                            // service gets the log message instead.
                                            if (serviceInfo.name != null && "com.android.vending".equals(servicePackage)
                                                    && reporter.isAvailable()) {
                                                Intent bindIntent = new Intent(intent);
                                                try {
                                                    // A RuntimeException from binding is logged and not
                                                    // thrown, so the "_f" event below is still recorded.
                                                    boolean bound = ServiceBinder.getInstance().bind(reporter.service.AuN(), bindIntent, connection, 1);
                                                    reporter.service.aUM().COZ()
                                                            .Aux("Install Referrer Service is",
                                                            true != bound ? "not available" : "available");
                                                } catch (RuntimeException e) {
                                                    reporter.service.aUM().COX()
                                                            .Aux("Exception occurred while binding to Install Referrer Service",
                                                            e.getMessage());
                                                }
                                            } else {
                                                reporter.service.aUM().coU
                                                        .aux("Play Store version 8.3.73 or higher required for Install Referrer");
                                            }
                                        }
                                    } else {
                                        reporter.service.aUM().COR
                                                .aux("Play Service for fetching Install Referrer is unavailable on device");
                                    }
                                }
                            }
                        } else {
                            reporter.service.aUM().CoY.aux("Install Referrer Reporter was called with invalid app package name");
                        }
                        scheduler().AUZ();
                        ensureInitialized();
                        // "_uwa", "_pfo", "_sys" and "_sysu" start at 0. They are raised below
                        // only when package or application info confirms them.
                        Bundle bundle = new Bundle();
                        bundle.putLong("_c", 1L);
                        bundle.putLong("_r", 1L);
                        bundle.putLong("_uwa", 0L);
                        bundle.putLong("_pfo", 0L);
                        bundle.putLong("_sys", 0L);
                        bundle.putLong("_sysu", 0L);
                        bundle.putLong("_et", 1L);
                        if (metadata.reportDac) {
                            bundle.putLong("_dac", 1L);
                        }
                        String appId = metadata.packageName;
                        Objects.requireNonNull(appId, "null reference");
                        EventDatabase counterDb = this.database;
                        requireInitialized(counterDb);
                        com.google.android.gms.common.internal.CoY_2.auX(appId);
                        counterDb.checkOnWorkerThread();
                        counterDb.checkInitialized();
                        // Read before "_f" is recorded, so it holds the count from earlier first
                        // opens.
                        long firstOpenCount = counterDb.queryCounter(appId, "first_open_count");
                        if (service.AuN().getPackageManager() == null) {
                            logger().COX()
                                    .Aux("PackageManager is null, first open report might be inaccurate. appId",
                                    com.google.android.gms.measurement.internal.CoY_2.nUR(appId));
                        } else {
                            PackageInfo info;
                            try {
                                // A missing package is logged and not thrown. "_fi" is then not
                                // set, and "_uwa" keeps its default.
                                info = PackageInfoSource.from(service.AuN()).getPackageInfo(appId, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                logger().COX()
                                        .aUx("Package info is null, first open report might be inaccurate. appId",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                                info = null;
                            }
                            if (info != null) {
                                long firstInstallTime = info.firstInstallTime;
                                // A zero install time skips "_fi" entirely.
                                if (firstInstallTime != 0L) {
                                    int firstInstall;
                                    // Different install and update times mean the app was updated
                                    // since install, so "_fi" becomes 0 and "_uwa" is set. With
                                    // UWA_FOR_FIRST_OPEN_ONLY enabled, "_uwa" is set only when no
                                    // first open was counted before.
                                    if (firstInstallTime != info.lastUpdateTime) {
                                        if (config().isEnabled(null, Flags.UWA_FOR_FIRST_OPEN_ONLY)) {
                                            if (firstOpenCount == 0L) {
                                                bundle.putLong("_uwa", 1L);
                                            }
                                        } else {
                                            bundle.putLong("_uwa", 1L);
                                        }
                                        firstInstall = 0;
                                    } else {
                                        firstInstall = 1;
                                    }
                                    setUserProperty(new UserAttributeParcel("_fi", timestamp, Long.valueOf(1 != firstInstall ? 0L : 1L), "auto"), metadata);
                                }
                            }
                            ApplicationInfo applicationInfo;
                            try {
                                applicationInfo = PackageInfoSource.from(service.AuN()).getApplicationInfo(appId, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                logger().COX()
                                        .aUx("Application info is null, first open report might be inaccurate. appId",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                // 1 is ApplicationInfo.FLAG_SYSTEM and 0x80 is
                                // ApplicationInfo.FLAG_UPDATED_SYSTEM_APP.
                                if ((applicationInfo.flags & 1) != 0) {
                                    bundle.putLong("_sys", 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0) {
                                    bundle.putLong("_sysu", 1L);
                                }
                            }
                        }
                        // A negative count is left out, and "_pfo" stays 0.
                        if (firstOpenCount >= 0L) {
                            bundle.putLong("_pfo", firstOpenCount);
                        }
                        recordEvent(new BundleCodec("_f", new EventParams(bundle), "auto", timestamp), metadata);
                    } else {
                        setUserProperty(new UserAttributeParcel("_fvt", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        scheduler().AUZ();
                        ensureInitialized();
                        Bundle bundle = new Bundle();
                        bundle.putLong("_c", 1L);
                        bundle.putLong("_r", 1L);
                        bundle.putLong("_et", 1L);
                        if (metadata.reportDac) {
                            bundle.putLong("_dac", 1L);
                        }
                        recordEvent(new BundleCodec("_v", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                    // The "_e" event with "_fr" follows every first open or first visit unless
                    // SKIP_FIRST_ENGAGEMENT is enabled for the app.
                    if (!config().isEnabled(metadata.packageName, Flags.SKIP_FIRST_ENGAGEMENT)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("_et", 1L);
                        bundle.putLong("_fr", 1L);
                        recordEvent(new BundleCodec("_e", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                } else if (metadata.sendCdEvent) {
                    Bundle bundle = new Bundle();
                    recordEvent(new BundleCodec("_cd", new EventParams(bundle), "auto", timestamp), metadata);
                }
                EventDatabase commitDb = this.database;
                requireInitialized(commitDb);
                commitDb.setTransactionSuccessful();
            } finally {
                EventDatabase endDb = this.database;
                requireInitialized(endDb);
                endDb.endTransaction();
            }
            return;
        }
    }

    /**
     * Stores a conditional user property inside one transaction. The argument is validated, and
     * then a copy is changed instead of the caller's object. The property is activated at once
     * when it is already active in the database or has no trigger event name.
     */
    public final void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        Objects.requireNonNull(property, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(property.appId);
        Objects.requireNonNull(property.origin, "null reference");
        Objects.requireNonNull(property.userProperty, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(property.userProperty.name);
        scheduler().AUZ();
        ensureInitialized();
        if (!hasAppIdentifiers(metadata)) {
            return;
        }
        if (!metadata.measurementEnabled) {
            saveAppMetadata(metadata);
            return;
        }
        ConditionalProperty copy = new ConditionalProperty(property);
        int activatedNow = 0;
        copy.active = false;
        EventDatabase txDb = this.database;
        requireInitialized(txDb);
        txDb.beginTransaction();
        try {
            EventDatabase lookupDb = this.database;
            requireInitialized(lookupDb);
            String appId = copy.appId;
            Objects.requireNonNull(appId, "null reference");
            ConditionalProperty existing = lookupDb.getConditionalProperty(appId, copy.userProperty.name);
            if (existing != null && !existing.origin.equals(copy.origin)) {
                logger().coU
                        .AUZ("Updating a conditional user property with different origin. name, origin, origin (from DB)",
                        service.COR.AuN(copy.userProperty.name), copy.origin, existing.origin);
            }
            // An already active property keeps its stored origin, creation time, trigger settings
            // and set timestamp. Only the value comes from the new request.
            if (existing != null && existing.active) {
                copy.origin = existing.origin;
                copy.creationTimestamp = existing.creationTimestamp;
                copy.triggerTimeout = existing.triggerTimeout;
                copy.triggerEventName = existing.triggerEventName;
                copy.triggeredEvent = existing.triggeredEvent;
                copy.active = true;
                UserAttributeParcel attribute = copy.userProperty;
                String name = attribute.name;
                long setTimestamp = existing.userProperty.timestamp;
                Object value = attribute.getValue();
                String attributeOrigin = existing.userProperty.origin;
                copy.userProperty = new UserAttributeParcel(name, setTimestamp, value, attributeOrigin);
            } else if (TextUtils.isEmpty(copy.triggerEventName)) {
                UserAttributeParcel attribute = copy.userProperty;
                String name = attribute.name;
                long creationTimestamp = copy.creationTimestamp;
                Object value = attribute.getValue();
                String attributeOrigin = copy.userProperty.origin;
                copy.userProperty = new UserAttributeParcel(name, creationTimestamp, value, attributeOrigin);
                copy.active = true;
                activatedNow = 1;
            }
            // A property with a trigger event name that was not active before stays inactive, and
            // only its conditional row is stored.
            if (copy.active) {
                UserAttributeParcel attribute = copy.userProperty;
                String propertyAppId = copy.appId;
                Objects.requireNonNull(propertyAppId, "null reference");
                String origin = copy.origin;
                String name = attribute.name;
                long setTimestamp = attribute.timestamp;
                Object value = attribute.getValue();
                // An active property must carry a non-null value.
                Objects.requireNonNull(value, "null reference");
                UserPropertyRecord record = new UserPropertyRecord(propertyAppId, origin, name, setTimestamp, value);
                EventDatabase attributeDb = this.database;
                requireInitialized(attributeDb);
                // False means the active user property limit was reached. This is logged and not
                // thrown, and the conditional row is still written and committed.
                if (attributeDb.upsertUserAttribute(record)) {
                    logger().coV.AUZ("User property updated immediately", copy.appId, service.COR.AuN(record.name), record.value);
                } else {
                    logger().aUM
                            .AUZ("(2)Too many active user properties, ignoring",
                            com.google.android.gms.measurement.internal.CoY_2.nUR(copy.appId), service.COR.AuN(record.name),
                            record.value);
                }
                if (activatedNow != 0) {
                    BundleCodec triggeredEvent = copy.triggeredEvent;
                    if (triggeredEvent != null) {
                        long creationTimestamp = copy.creationTimestamp;
                        dispatchEvent(new BundleCodec(triggeredEvent, creationTimestamp), metadata);
                    }
                }
            }
            EventDatabase propertyDb = this.database;
            requireInitialized(propertyDb);
            // False means the conditional property limit was reached. It is logged only, and the
            // transaction still commits.
            if (propertyDb.upsertConditionalProperty(copy)) {
                logger().coV.AUZ("Conditional property added", copy.appId, service.COR.AuN(copy.userProperty.name), copy.userProperty.getValue());
            } else {
                logger().aUM
                        .AUZ("Too many conditional properties, ignoring",
                        com.google.android.gms.measurement.internal.CoY_2.nUR(copy.appId), service.COR.AuN(copy.userProperty.name),
                        copy.userProperty.getValue());
            }
            EventDatabase commitDb = this.database;
            requireInitialized(commitDb);
            commitDb.setTransactionSuccessful();
        } finally {
            EventDatabase endDb = this.database;
            requireInitialized(endDb);
            endDb.endTransaction();
        }
    }

    /**
     * Caches the settings and writes them to "consent_settings", replacing any row for the app.
     * The cache is updated before the write, so after a failed insert it can hold a value the
     * database lacks.
     */
    public final void storeConsentSettings(String appId, ConsentSettings settings) {
        scheduler().AUZ();
        ensureInitialized();
        consentByApp.put(appId, settings);
        EventDatabase db = this.database;
        requireInitialized(db);
        Objects.requireNonNull(appId, "null reference");
        db.checkOnWorkerThread();
        db.checkInitialized();
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("consent_state", settings.serialize());
        try {
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            if (db.getWritableDatabase().insertWithOnConflict("consent_settings", null, values, 5) == -1L) {
                ((com.google.android.gms.measurement.internal.CoB_2) db.owner).aUM().aUM
                        .Aux("Failed to insert/update consent setting (got -1). appId",
                        com.google.android.gms.measurement.internal.CoY_2.nUR(appId));
            }
            return;
        } catch (SQLiteException e) {
            ((com.google.android.gms.measurement.internal.CoB_2) db.owner).aUM().aUM
                    .aUx("Error storing consent setting. appId, error",
                    com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
            return;
        }
    }

    /**
     * Returns the cached consent settings for the app. On a cache miss it reads the database,
     * falls back to the default state when no row exists, and writes the result back. Later calls
     * are then served from the cache, and the default is stored as well.
     */
    public final ConsentSettings getConsentSettings(String appId) {
        scheduler().AUZ();
        ensureInitialized();
        ConsentSettings settings = consentByApp.get(appId);
        if (settings == null) {
            EventDatabase db = this.database;
            requireInitialized(db);
            Objects.requireNonNull(appId, "null reference");
            db.checkOnWorkerThread();
            db.checkInitialized();
            String[] args = {appId};
            SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
            Cursor cursor = null;
            String state;
            read: {
                notFound: {
                    try {
                        try {
                            // app_id has at most one row, so the first row is taken.
                            cursor = sqLiteDatabase.rawQuery("select consent_state from consent_settings where app_id=? limit 1;",
                                    args);
                            // No row jumps to the default state below.
                            if (!cursor.moveToFirst()) {
                                break notFound;
                            }
                            state = cursor.getString(0);
                        } catch (SQLiteException e) {
                            ((com.google.android.gms.measurement.internal.CoB_2) db.owner).aUM().aUM
                                    .aUx("Database error",
                                    "select consent_state from consent_settings where app_id=? limit 1;", e);
                            throw e;
                        }
                    } catch (Throwable e) {
                        // The cursor is closed on any failure before the error is rethrown. A
                        // SQLiteException is logged first.
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw e;
                    }
                    cursor.close();
                    break read;
                }
                cursor.close();
                // default consent state when nothing is stored
                state = "G1";
            }
            settings = ConsentSettings.parse(state);
            // Writing back also stores the default state, so the database holds a row for the app
            // from then on.
            storeConsentSettings(appId, settings);
        }
        return settings;
    }
}
