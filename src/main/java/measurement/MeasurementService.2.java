package measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import proto.AppConfig;
import proto.AppIdFeature;
import proto.RuntimeVersionFeature;

/**
 * Service that stores events, fetches remote config per app and guards storage with a file lock;
 * most methods first call getThreadGuard().AUZ() and ensureStarted() before touching the database.
 */
public final class MeasurementService implements EventSink {
    public DisabledCheck adIdProvider;
    public SessionManager sessionManager;
    public NetworkMonitor networkMonitor;
    public FileLock fileLock;
    public boolean uploadInProgress;
    public List<Long> pendingIds;
    public EventDatabase database;
    public AudienceProcessor audienceProcessor;
    public List<Runnable> pendingTasks;
    public boolean initialized2;
    public List<Long> sentIds;
    public boolean isUploading;
    public boolean fetchInProgress;
    public FileChannel fileChannel;
    public boolean initialized = false;
    public final EventLogger eventLogger = new com.google.android.gms.measurement.internal.COX_2(this);
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public long lastFetchTime;
    public final ServiceHelper taskRunner;
    public final com.google.android.gms.measurement.internal.NuE_2 measurementState;
    public final com.google.android.gms.measurement.internal.cOP_2 appFieldCache;
    public final MeasurementConfigManager appSettings;
    public final Map<String, AppFieldSet> appFieldsByPackage;

    /**
     * True when at least one row is in raw_events, or when the database still reports an app id as
     * pending; either case means there is work left to upload.
     */
    public final boolean hasStoredEvents() {
        getThreadGuard().AUZ();
        ensureStarted();
        EventDatabase d = database;
        requireInitialized(d);
        if (d.queryLong("select count(1) > 0 from raw_events", null) != 0L) {
            return true;
        }
        EventDatabase d2 = database;
        requireInitialized(d2);
        return !TextUtils.isEmpty(d2.findPendingAppId());
    }

    @Override
    public final com.google.android.gms.measurement.internal.CoY_2 getLogger() {
        com.google.android.gms.measurement.internal.CoB_2 t = appContext;
        Objects.requireNonNull((t), "null reference");
        return (t).aUM();
    }

    /**
     * Requests the remote config for the app. When the app has no usable id (primary or fallback,
     * plus secondary when ALTERNATE_APP_ID is on), nothing is sent and the result is handled as an
     * empty 204 response.
     */
    public final void fetchConfig(AppRecord app) {
        getThreadGuard().AUZ();

        AppIdFeature.load();
        if (!getAppSettings().isFlagEnabled(app.getAppId(), Flags.ALTERNATE_APP_ID) ? (TextUtils.isEmpty(app.getPrimaryAppId()) && TextUtils.isEmpty(app.getFallbackAppId())) : (TextUtils.isEmpty(app.getPrimaryAppId()) && TextUtils.isEmpty(app.getSecondaryAppId()) && TextUtils.isEmpty(app.getFallbackAppId()))) {
            String str = app.getAppId();
            Objects.requireNonNull(str, "null reference");

            onConfigFetched(str, 204, null, null, null);
            return;
        }

        // Build URL to be used for request
        com.google.android.gms.measurement.internal.COX_2 helper = this.taskRunner;
        Uri.Builder builder = new Uri.Builder();
        // The id in the path is chosen as primary, then secondary (only with ALTERNATE_APP_ID),
        // then fallback. The early return above means at least one of them is non-empty here.
        String orDefault = app.getPrimaryAppId();
        if (TextUtils.isEmpty(orDefault)) {
            AppIdFeature.load();
            if (((com.google.android.gms.measurement.internal.CoB_2) helper.Aux).aUM.isFlagEnabled(app.getAppId(), Flags.ALTERNATE_APP_ID)) {
                orDefault = app.getSecondaryAppId();
                if (TextUtils.isEmpty(orDefault)) {
                    orDefault = app.getFallbackAppId();
                }
            } else {
                orDefault = app.getFallbackAppId();
            }
        }

        Flag<String> schemeFlag = Flags.CONFIG_URL_SCHEME;
        Maps.SmallMap requestHeaders = null;
        Uri.Builder schemeBuilder = builder.scheme(schemeFlag.get(null)).encodedAuthority(Flags.CONFIG_URL_AUTHORITY.get(null));
        String str2 = String.valueOf(orDefault);
        Uri.Builder appendQueryParameter = schemeBuilder.path(str2.length() != 0 ? "config/app/".concat(str2) : new String("config/app/")).appendQueryParameter("app_instance_id", app.getAppInstanceId()).appendQueryParameter("platform", "android");
        ((com.google.android.gms.measurement.internal.CoB_2) helper.Aux).aUM.getGmpVersion();
        // The value sent as gmp_version is this fixed number, not the result of the call above.
        appendQueryParameter.appendQueryParameter("gmp_version", String.valueOf(43042L));

        RuntimeVersionFeature.load();
        if (((com.google.android.gms.measurement.internal.CoB_2) helper.Aux).aUM.isFlagEnabled(app.getAppId(), Flags.RUNTIME_VERSION_IN_CONFIG)) {
            // Appended to the same builder, so it lands after gmp_version in the query string.
            builder.appendQueryParameter("runtime_version", "0");
        }

        String uri = builder.build().toString();
        try {
            String str4 = app.getAppId();
            Objects.requireNonNull(str4, "null reference");
            // A bad URL throws here, before fetchInProgress is set, so a failed parse leaves that
            // flag unchanged.
            URL url = new URL(uri);
            getLogger().CoB.log("Fetching remote configuration", str4);
            MeasurementConfigManager configManager = appSettings;
            requireInitialized(configManager);
            AppConfig config = configManager.getConfig(str4);

            MeasurementConfigManager configManager2 = appSettings;
            requireInitialized(configManager2);
            configManager2.checkThread();
            String lastModified = configManager2.lastModifiedHeaders.get(str4);
            // Only ask for changes when a config is already stored
            if (config != null && !TextUtils.isEmpty(lastModified)) {
                requestHeaders = new Maps.SmallMap<>();
                requestHeaders.put("If-Modified-Since", lastModified);
            }

            // Cleared again only in onConfigFetched, which the listener below leads back to.
            fetchInProgress = true;
            com.google.android.gms.measurement.internal.cOP_2 fetcher = appFieldCache;
            requireInitialized(fetcher);
            FetchCallbacks.ConfigListener listener = new FetchCallbacks.ConfigListener(this);
            fetcher.AUZ();
            fetcher.auX();
            ((com.google.android.gms.measurement.internal.CoB_2) fetcher.Aux).coU()
                    .COZ(new FetchTask(fetcher, str4, url, null, requestHeaders, listener));
            return;
        } catch (MalformedURLException unused) {
            getLogger().aUM.log("Failed to parse config URL. Not fetching. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(app.getAppId()), uri);
            return;
        }
    }

    /**
     * Builds the metadata of the stored app and handles the event with it.
     */
    public final void dispatchEvent(BundleCodec event, String appId) {
        EventDatabase d = database;
        requireInitialized(d);
        AppRecord app = d.getApp(appId);
        // A missing record, or a record without an app version, drops the event.
        if (app != null) {
            if (TextUtils.isEmpty(app.getAppVersion())) {
                getLogger().coV.log("No app data available; dropping event", appId);
                return;
            }

            Boolean versionMatches = matchesInstalledVersion(app);
            // Null means the installed package could not be checked. The event is still handled,
            // and "_ui" events skip the log line.
            if (versionMatches == null) {
                if (!"_ui".equals(event.name)) {
                    getLogger().coU.log("Could not find package. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId));
                }
            } else if (!versionMatches) {
                getLogger().aUM.log("App version does not match; dropping event. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId));
                return;
            }

            String primaryAppId = app.getPrimaryAppId();
            String appVersion = app.getAppVersion();
            long appVersionCode = app.getAppVersionCode();
            String installSource = app.getInstallSource();
            long sdkVersion = app.getSdkVersion();
            long signatureHash = app.getSignatureHash();
            boolean measurementEnabled = app.isMeasurementEnabled();
            String instanceToken = app.getInstanceToken();
            long androidId = app.getAndroidId();
            boolean adIdReportingEnabled = app.isAdIdReportingEnabled();
            String fallbackAppId = app.getFallbackAppId();
            app.service.coU().AUZ();
            Boolean collectionEnabled = app.collectionEnabled;
            long targetVersion = app.getTargetVersion();
            List<String> eventAllowList = app.getEventAllowList();
            String secondaryAppId = null;
            AppIdFeature.load();
            // The secondary id is passed on only while ALTERNATE_APP_ID is on for this app;
            // otherwise AppMetadata gets null.
            if (getAppSettings().isFlagEnabled(app.getAppId(), Flags.ALTERNATE_APP_ID)) {
                secondaryAppId = app.getSecondaryAppId();
            }
            AppFieldSet consent = getConsentSetting(appId);
            handleEvent(event, new AppMetadata(appId, primaryAppId, appVersion, appVersionCode, installSource, sdkVersion, signatureHash, null, measurementEnabled, false, instanceToken, androidId, 0L, 0, adIdReportingEnabled, false, fallbackAppId, collectionEnabled, targetVersion, eventAllowList, secondaryAppId, consent.serialize()));
        } else {
            getLogger().coV.log("No app data available; dropping event", appId);
        }
    }

    /**
     * Takes the storage file lock and upgrades the stored storage version. It runs at most once
     * per instance: initialized2 is set before any step can fail, so a failed lock or upgrade is
     * not retried.
     */
    public final void initStorage() {
        getThreadGuard().AUZ();
        ensureStarted();

        if (initialized2) {
            return;
        }
        initialized2 = true;

        getThreadGuard().AUZ();
        boolean reuseLock = getAppSettings().isFlagEnabled(null, Flags.REUSE_STORAGE_LOCK);
        int i = 0;
        boolean locked;
        // An existing valid lock is reused only when REUSE_STORAGE_LOCK is on; otherwise the file
        // is opened again and a new lock is tried.
        if (!reuseLock || fileLock == null || !fileLock.isValid()) {
            Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) database.owner);
            File file = new File(appContext.aux.getFilesDir(), "google_app_measurement.db");
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                fileChannel = randomAccessFile.getChannel();
                // tryLock returns null when another process holds the lock.
                // OverlappingFileLockException below means this JVM already holds an overlapping
                // lock on the file.
                FileLock tryLock = fileChannel.tryLock();
                fileLock = tryLock;
                if (tryLock != null) {
                    getLogger().CoB.log("Storage concurrent access okay");
                    locked = true;
                } else {
                    getLogger().aUM.log("Storage concurrent data access panic");
                    locked = false;
                }
            } catch (FileNotFoundException e) {
                getLogger().aUM.log("Failed to acquire storage lock", e);
                locked = false;
            } catch (IOException e2) {
                getLogger().aUM.log("Failed to access storage lock file", e2);
                locked = false;
            } catch (OverlappingFileLockException e) {
                getLogger().coU.log("Storage lock already acquired", e);
                locked = false;
            }
        } else {
            getLogger().CoB.log("Storage concurrent access okay");
            locked = true;
        }

        // Without the lock, the version is neither read nor written.
        if (locked) {
            FileChannel fileChannel2 = this.fileChannel;
            getThreadGuard().AUZ();

            // The first four bytes of the lock file hold the storage version.
            if (fileChannel2 == null || !fileChannel2.isOpen()) {
                getLogger().aUM.log("Bad channel to read from");
            } else {
                ByteBuffer allocate = ByteBuffer.allocate(4);
                try {
                    fileChannel2.position(0);
                    // The int is read big-endian, which is the ByteBuffer default. An empty file
                    // reads -1 and leaves the version at 0 without a log line. A short read is
                    // logged and also leaves 0.
                    int read = fileChannel2.read(allocate);
                    if (read == 4) {
                        ((Buffer) allocate).flip();
                        i = allocate.getInt();
                    } else if (read != -1) {
                        getLogger().coU.log("Unexpected data length. Bytes read", read);
                    }
                } catch (IOException e3) {
                    getLogger().aUM.log("Failed to read from channel", e3);
                }
            }

            com.google.android.gms.measurement.internal.AUK_2 d = appContext.COX();
            d.auX();
            int i2 = d.AuN;

            getThreadGuard().AUZ();
            // The stored version is newer than the current one.
            if (i > i2) {
                getLogger().aUM.log("Panic: can't downgrade version. Previous, current version", i, i2);
                return;
            }
            // Example: an empty file gives 0, so with a current version of 5 the file is rewritten
            // to the four bytes 00 00 00 05.
            if (i < i2) {
                FileChannel fileChannel3 = this.fileChannel;
                getThreadGuard().AUZ();

                boolean z = true;
                // Overwrite the stored version with the current one.
                if (fileChannel3 == null || !fileChannel3.isOpen()) {
                    getLogger().aUM.log("Bad channel to read from");
                } else {
                    ByteBuffer allocate = ByteBuffer.allocate(4);
                    allocate.putInt(i2);
                    ((Buffer) allocate).flip();
                    try {
                        // Truncating first keeps any longer old content from staying behind the
                        // new four bytes.
                        fileChannel3.truncate(0);
                        getAppSettings().isFlagEnabled(null, Flags.STORAGE_VERSION_WRITE);

                        fileChannel3.write(allocate);

                        // force(true) flushes content and metadata to the device before the size
                        // is checked.
                        fileChannel3.force(true);

                        if (fileChannel3.size() != 4) {
                            getLogger().aUM.log("Error writing to channel. Bytes written", fileChannel3.size());
                        }
                    } catch (IOException e4) {
                        getLogger().aUM.log("Failed to write to channel", e4);
                        z = false;
                    }

                    if (z) {
                        getLogger().CoB.log("Storage version upgraded. Previous, current version", i, i2);
                        return;
                    }
                }
                // Also reached when the channel is closed, not only when the write throws.
                getLogger().aUM.log("Storage version upgrade failed. Previous, current version", i, i2);
            }
        }
    }

    /**
     * Deletes every stored row of the app, then registers the install again when measurement is
     * enabled.
     */
    public final void resetAppData(AppMetadata appMetadata) {

        // sentIds becomes a new list holding a copy of the pending ids taken before the rows are
        // deleted.
        if (pendingIds != null) {
            sentIds = new ArrayList<>();
            sentIds.addAll(pendingIds);
        }
        EventDatabase d = database;
        requireInitialized(d);
        String str = appMetadata.packageName;
        Objects.requireNonNull(str, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(str);
        d.checkThread();
        d.checkInitialized();
        // Delete every stored row of the app
        try {
            SQLiteDatabase db = d.getWritableDatabase();
            String[] strArr = { str };
            // The ten counts are summed only for the log line; nothing is logged when no rows
            // matched.
            int delete = db.delete("apps", "app_id=?", strArr) + db.delete("events", "app_id=?", strArr) + db.delete("user_attributes", "app_id=?", strArr) + db.delete("conditional_properties", "app_id=?", strArr) + db.delete("raw_events", "app_id=?", strArr) + db.delete("raw_events_metadata", "app_id=?", strArr) + db.delete("queue", "app_id=?", strArr) + db.delete("audience_filter_values", "app_id=?", strArr) + db.delete("main_event_params", "app_id=?", strArr) + db.delete("default_event_params", "app_id=?", strArr);
            if (delete > 0) {
                ((com.google.android.gms.measurement.internal.CoB_2) d.owner).aUM().CoB.log("Reset analytics data. app, records", str, delete);
            }
        } catch (SQLiteException e) {
            ((com.google.android.gms.measurement.internal.CoB_2) d.owner).aUM().aUM.log("Error resetting analytics data. appId, error", com.google.android.gms.measurement.internal.CoY_2.nUR(str), e);
        }
        // Runs even when the delete failed with SQLiteException, because that error is only
        // logged.
        if (appMetadata.measurementEnabled) {
            processAppInstall(appMetadata);
        }
    }

    /**
     * Handles the config response for appId. The database changes run in one transaction. The
     * outer finally always clears fetchInProgress and calls stopUploading, even when an exception
     * is thrown.
     */
    public final void onConfigFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        getThreadGuard().AUZ();
        ensureStarted();

        com.google.android.gms.common.internal.CoY_2.auX(appId);

        try {
            if (body == null) {
                // A null body becomes empty so the size logs below show 0.
                body = new byte[0];
            }

            getLogger().CoB.log("onConfigFetched. Response size", Integer.valueOf(body.length));

            EventDatabase d = database;
            requireInitialized(d);

            d.beginTransaction();
            try {
                EventDatabase d1 = database;
                requireInitialized(d1);
                AppRecord p1 = d1.getApp(appId);

                boolean success;
                // Success means 200, 204 or 304 with no error. A 404 is not a success, but the
                // check below sends it to the success branch and it is stored as an empty config.
                if (status == 200 || status == 204 || status == 304) {
                    success = error == null;
                } else {
                    success = false;
                }

                // An unknown app changes nothing, but the transaction is still marked successful.
                if (p1 == null) {
                    getLogger().coU.log("App does not exist in onConfigFetched. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(appId));
                } else if (!success && status != 404) {
                    // Config fetch failed; record when and back off on throttling responses.
                    p1.setConfigFailedTime(getClock().currentTimeMillis());

                    EventDatabase d2 = database;
                    requireInitialized(d2);
                    d2.saveApp(p1);
                    getLogger().CoB.log("Fetching config failed. code, error", status, error);
                    MeasurementConfigManager configManager = appSettings;
                    requireInitialized(configManager);
                    configManager.checkThread();
                    // With no Last-Modified value stored, the next fetch is sent without
                    // If-Modified-Since.
                    configManager.lastModifiedHeaders.put(appId, null);
                    adIdProvider.configFailureTime.set(getClock().currentTimeMillis());

                    if (status == 503 || status == 429) {
                        adIdProvider.configBackoffTime.set(getClock().currentTimeMillis());
                    }

                    scheduleUpload();
                } else {
                    List<String> lastModifiedValues;
                    if (headers != null) {
                        lastModifiedValues = headers.get("Last-Modified");
                    } else {
                        lastModifiedValues = null;
                    }
                    // Only the first Last-Modified value is kept; a missing or empty list gives
                    // null.
                    String lastModified = lastModifiedValues != null && lastModifiedValues.size() > 0 ? lastModifiedValues.get(0) : null;
                    // 304 keeps the stored config. 404 keeps it too, and an empty config is stored
                    // only when none exists yet.
                    if (status == 404 || status == 304) {
                        MeasurementConfigManager configManager = appSettings;
                        requireInitialized(configManager);
                        if (configManager.getConfig(appId) == null) {
                            MeasurementConfigManager configManager2 = appSettings;
                            requireInitialized(configManager2);
                            configManager2.updateConfig(appId, null, null);
                        }
                    } else {
                        MeasurementConfigManager configManager = appSettings;
                        requireInitialized(configManager);
                        configManager.updateConfig(appId, body, lastModified);
                    }

                    // The fetch time is recorded for 200, 204, 304 and 404 alike.
                    p1.setConfigFetchedTime(getClock().currentTimeMillis());

                    EventDatabase d2 = database;
                    requireInitialized(d2);
                    d2.saveApp(p1);

                    if (status == 404) {
                        getLogger().cOP.log("Config not found. Using empty config. appId", appId);
                    } else {
                        getLogger().CoB.log("Successfully fetched config. Got network response. code, size", status, Integer.valueOf(body.length));
                    }

                    com.google.android.gms.measurement.internal.cOP_2 fetcher = appFieldCache;
                    requireInitialized(fetcher);
                    // After a successful fetch, upload now only when fetcher.coV() holds and
                    // events are waiting; otherwise leave it to the scheduler.
                    if (fetcher.coV() && hasStoredEvents()) {
                        uploadEvents();
                    } else {
                        scheduleUpload();
                    }
                }
                EventDatabase d3 = database;
                requireInitialized(d3);
                d3.setTransactionSuccessful();

            } finally {
                EventDatabase d4 = database;
                requireInitialized(d4);
                d4.endTransaction();
            }
        } finally {
            fetchInProgress = false;
            stopUploading();
        }
    }

    public final AppSettings getAppSettings() {
        com.google.android.gms.measurement.internal.CoB_2 t = appContext;
        Objects.requireNonNull((t), "null reference");
        return (t).aUM;
    }

    /**
     * Returns a random 128-bit id as 32 hex digits, or null when the settings do not allow it.
     */
    public final String generateAppInstanceId(final AppFieldSet settings) {
        if (settings.isStorageGranted()) {
            byte[] bArr = new byte[16];
            getBundleHelper().NuE().nextBytes(bArr);
            // BigInteger(1, ...) reads the bytes as positive, so there is no minus sign, and %032x
            // pads with zeros. Leading zero bytes still give 32 digits, for example 000a followed
            // by 28 more digits.
            return String.format(Locale.US, "%032x", new BigInteger(1, bArr));
        }
        return null;
    }

    public final EventDatabase getDatabase() {
        EventDatabase d = database;
        requireInitialized(d);
        return d;
    }

    @Override
    public final com.google.android.gms.measurement.internal.coV_2 getThreadGuard() {
        com.google.android.gms.measurement.internal.CoB_2 t = appContext;
        Objects.requireNonNull((t), "null reference");
        return (t).coU();
    }

    /**
     * Removes a conditional user property. With measurement disabled, it only calls
     * getBundleHelper2 and leaves storage as it is. All deletes and the removal event run in one
     * transaction.
     */
    public final void clearConditionalProperty(ConditionalProperty property, AppMetadata appMetadata) {
        Objects.requireNonNull(property, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(property.appId);
        Objects.requireNonNull(property.userAttribute, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(property.userAttribute.name);
        getThreadGuard().AUZ();
        ensureStarted();
        if (isUploadable(appMetadata)) {
            if (!appMetadata.measurementEnabled) {
                getBundleHelper2(appMetadata);
                return;
            }
            EventDatabase d = database;
            requireInitialized(d);
            d.beginTransaction();
            try {
                getBundleHelper2(appMetadata);
                String str = property.appId;
                Objects.requireNonNull(str, "null reference");
                EventDatabase d2 = database;
                requireInitialized(d2);
                ConditionalProperty stored = d2.getConditionalProperty(str, property.userAttribute.name);
                if (stored != null) {
                    getLogger().coV.log("Removing conditional user property", property.appId, appContext.COR.AuN(property.userAttribute.name));
                    EventDatabase d3 = database;
                    requireInitialized(d3);
                    d3.deleteConditionalProperty(str, property.userAttribute.name);
                    // Only an active property has a user attribute to remove.
                    if (stored.active) {
                        EventDatabase d4 = database;
                        requireInitialized(d4);
                        d4.deleteUserAttribute(str, property.userAttribute.name);
                    }
                    BundleCodec removalEvent = property.removalEvent;
                    if (removalEvent != null) {
                        EventParams params = removalEvent.params;
                        Bundle bundle = params != null ? params.toBundle() : null;
                        com.google.android.gms.measurement.internal.nUR_2 helper = getBundleHelper();
                        BundleCodec sourceEvent = property.removalEvent;
                        Objects.requireNonNull(sourceEvent, "null reference");
                        // The removal event carries the stored property's origin next to the
                        // origin of the removal event itself.
                        BundleCodec event = helper.com7(str, sourceEvent.name, bundle, stored.origin, property.removalEvent.origin, true, true);
                        Objects.requireNonNull(event, "null reference");
                        logEvent(event, appMetadata);
                    }
                } else {
                    getLogger().coU.log("Conditional user property doesn't exist", com.google.android.gms.measurement.internal.CoY_2.nUR(property.appId), appContext.COR.AuN(property.userAttribute.name));
                }
                EventDatabase d5 = database;
                requireInitialized(d5);
                d5.setTransactionSuccessful();
            } finally {
                EventDatabase d6 = database;
                requireInitialized(d6);
                d6.endTransaction();
            }
        }
    }

    /**
     * Builds AppMetadata from the stored app. Returns null when there is no record, no app
     * version, or the installed version does not match. A package that cannot be checked counts as
     * a match.
     */
    public final AppMetadata loadAppInfo(String str) {
        EventDatabase d = database;
        requireInitialized(d);
        AppRecord app = d.getApp(str);
        if (app == null || TextUtils.isEmpty(app.getAppVersion())) {
            getLogger().coV.log("No app data available; dropping", str);
            return null;
        }

        Boolean versionMatches = matchesInstalledVersion(app);
        if (versionMatches == null || versionMatches) {
            String primaryAppId = app.getPrimaryAppId();
            String appVersion = app.getAppVersion();
            long appVersionCode = app.getAppVersionCode();
            String installSource = app.getInstallSource();
            long sdkVersion = app.getSdkVersion();
            long signatureHash = app.getSignatureHash();
            boolean measurementEnabled = app.isMeasurementEnabled();
            String instanceToken = app.getInstanceToken();
            long androidId = app.getAndroidId();
            boolean adIdReportingEnabled = app.isAdIdReportingEnabled();
            String fallbackAppId = app.getFallbackAppId();
            app.service.coU().AUZ();
            Boolean collectionEnabled = app.collectionEnabled;
            long targetVersion = app.getTargetVersion();
            List<String> eventAllowList = app.getEventAllowList();
            AppIdFeature.load();
            String secondaryAppId = null;
            if (getAppSettings().isFlagEnabled(str, Flags.ALTERNATE_APP_ID)) {
                secondaryAppId = app.getSecondaryAppId();
            }
            AppFieldSet consent = getConsentSetting(str);

            return new AppMetadata(str, primaryAppId, appVersion, appVersionCode, installSource, sdkVersion, signatureHash, null, measurementEnabled, false, instanceToken, androidId, 0L, 0, adIdReportingEnabled, false, fallbackAppId, collectionEnabled, targetVersion, eventAllowList, secondaryAppId, consent.serialize());
        }

        getLogger().aUM.log("App version does not match; dropping. appId", com.google.android.gms.measurement.internal.CoY_2.nUR(str));
        return null;
    }
}
