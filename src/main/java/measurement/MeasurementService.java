/*
 * Runs the worker-thread side of an event store for measured apps. Incoming events and user
 * properties are checked against app metadata, consent settings and daily limits, then written to
 * SQLite tables such as raw_events and user_attributes. processEventBundle later folds raw events
 * into gzipped rows of the queue table, uploadEvents posts one batch of those rows to the network
 * thread, and onUploadComplete deletes or retries them. Remote config is fetched per app by
 * fetchConfig and stored by onConfigFetched, while scheduleUpload picks the next upload time from
 * flags, timers and the newest stored timestamps. Shared state across calls includes pendingIds
 * and sentIds for the upload in flight, the three busy flags read by stopUploading, backoffTime,
 * maxRawEventRowId and the per-app consent cache.
 */
package measurement;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import flags.AppMetadataFlags;
import flags.InstanceIdFlags;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.measurement.Clock;
import android.content.Context;
import android.os.Bundle;
import app.measurement.proto.Event;
import app.measurement.proto.EventProtoBuilder;
import app.measurement.proto.EventParamBuilder;
import app.measurement.proto.EventParam;
import app.measurement.proto.FlagHolder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.OverlappingFileLockException;
import java.util.Locale;

import proto.AppIdFeature;
import proto.RuntimeVersionFeature;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;


import android.util.Log;
import android.util.Pair;
import com.google.android.gms.common.internal.Preconditions;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import app.measurement.proto.BundleBatch;
import app.measurement.proto.BundleBatchBuilder;
import app.measurement.proto.FlagRegistry;
import app.measurement.proto.EventBundle;
import app.measurement.proto.BundleBuilder;
import android.os.Build;
import android.os.Parcelable;
import app.measurement.proto.AppInfo;
import app.measurement.proto.AppInfoBuilder;
import app.measurement.proto.ExperimentHelper;
import app.measurement.proto.FeatureToggle;
import app.measurement.proto.UserProperty;
import app.measurement.proto.UserPropertyBuilder;
import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.IntentFilter;
import android.os.PersistableBundle;
import android.os.UserHandle;
import app.measurement.proto.JobSchedulerCompat;
import app.measurement.proto.MainThreadCheck;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import app.ads.BundleHolder;
import app.ads.SystemInfo;
import app.measurement.proto.MeasurementConfig;
import app.measurement.proto.MessageBuilder;
import app.measurement.*;

/**
 * Service that stores events, fetches remote config per app and guards storage with a file lock;
 * most methods first call getThreadGuard().checkOnWorker() and ensureStarted() before touching the database.
 */
public final class MeasurementService implements EventSink {
    /**
     * Tasks that stopUploading runs and then clears, but only once no config fetch, network upload
     * or upload pass is in progress. When the list is null, stopUploading returns without doing
     * anything.
     */
    public List<Runnable> pendingTasks;
    /**
     * Created and initialized in the constructor. Its isConnected() result gates uploadEvents, the
     * upload-after-fetch step in onConfigFetched and scheduleUpload, and its core worker receives
     * both the config fetch task and the upload task.
     */
    public final com.google.android.gms.measurement.internal.NetworkState networkState;
    /**
     * Read only through getNetworkReceiver, which throws while this is null. scheduleUpload
     * registers it for connectivity changes when there is no network, and unregisters it on every
     * other path.
     */
    public NetworkReceiver networkReceiver;
    public final com.google.android.gms.measurement.internal.ProtoUtils protoUtils;
    /**
     * Besides the ad and instance ids, this holds the persisted timers that scheduleUpload and the
     * upload callbacks read and write: uploadTimer, fetchTimer, retryTimer, lastUploadStart,
     * lastUploadAttempt, configFailureTime, configBackoffTime and dayOffset.
     */
    public AdIdProvider adIdProvider;
    /**
     * Every access goes through requireInitialized, so reading it before it is assigned and
     * initialized throws IllegalStateException instead of a NullPointerException later on.
     */
    public EventDatabase database;
    public final com.google.android.gms.measurement.internal.MeasurementCore core;
    /**
     * Set just before the upload network task is posted and cleared in the finally block of
     * onUploadComplete. It is one of the three flags that make stopUploading hold back
     * pendingTasks.
     */
    public boolean isUploading;
    /**
     * In-memory consent cache keyed by app id. getConsentSettings fills it from the
     * consent_settings table on a miss, and storeConsentSettings overwrites an entry. A cached
     * entry is returned without touching the database.
     */
    public final Map<String, AppFieldSet> appFieldsByPackage;
    /**
     * Set just before a config request is posted in fetchConfig and cleared in the finally block
     * of onConfigFetched, so pending tasks wait for the fetch to finish.
     */
    public boolean fetchInProgress;
    /**
     * True for the body of uploadEvents. It is cleared in that method's finally block, including
     * on the early returns.
     */
    public boolean uploadInProgress;
    /**
     * -1 means no value has been captured. uploadEvents stores the highest raw_events rowid here
     * the first time it finds an app with queued bundles, processEventBundle passes it to
     * fetchEvents, and it goes back to -1 once no app has queued bundles.
     */
    public long maxRawEventRowId;
    /**
     * elapsedRealtime of the last 429 or 503 upload reply, or 0 when there is none. While it is
     * positive, uploadEvents defers to scheduleUpload, which suspends uploads for an hour from
     * this value and then resets it to 0. A successful raw event insert in logEvent also resets
     * it.
     */
    public long backoffTime;

    /**
     * Deletes one user attribute of the app described by metadata. It does nothing when
     * isUploadable rejects the metadata, and only refreshes the app record when measurement is
     * disabled. Removing "_npa" while the metadata carries a nonPersonalizedAds value deletes
     * nothing: the property is set again through setUserProperty with origin "auto" and value 1
     * for true or 0 for false, so the value from the metadata wins over the removal.
     */
    public final void removeUserProperty(UserAttributeParcel attribute, AppMetadata metadata) {
        getThreadGuard().checkOnWorker();
        ensureStarted();
        if (!isUploadable(metadata)) {
            return;
        }
        if (!metadata.measurementEnabled) {
            getOrCreateAppRecord(metadata);
            return;
        }
        if ("_npa".equals(attribute.name) && metadata.nonPersonalizedAds != null) {
            getLogger().verboseLogger.log("Falling back to manifest metadata value for ad personalization");
            setUserProperty(new UserAttributeParcel("_npa", getClock().currentTimeMillis(), Long.valueOf(metadata.nonPersonalizedAds ? 1L : 0L), "auto"), metadata);
            return;
        }
        getLogger().verboseLogger.logWithArg("Removing user property", core.names.formatUserProperty(attribute.name));
        // The app record refresh and the delete share one transaction. An exception in either one
        // skips setTransactionSuccessful, so endTransaction in the finally block rolls both back.
        requireInitialized(database);
        database.beginTransaction();
        try {
            getOrCreateAppRecord(metadata);
            // This local shadows the field only inside the try block. The finally block below
            // reads the field, which refers to the same object.
            EventDatabase database = this.database;
            requireInitialized(database);
            String appId = metadata.packageName;
            Objects.requireNonNull(appId, "null reference");
            database.deleteUserAttribute(appId, attribute.name);
            requireInitialized(this.database);
            this.database.setTransactionSuccessful();
            getLogger().verboseLogger.logWithArg("User property removed", core.names.formatUserProperty(attribute.name));
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    /**
     * Fails fast with IllegalStateException rather than returning null, so scheduleUpload cannot
     * quietly skip registering or unregistering the receiver.
     */
    public final NetworkReceiver getNetworkReceiver() {
        if (networkReceiver == null) {
            throw new IllegalStateException("Network broadcast receiver not created");
        }
        return networkReceiver;
    }

    @Override
    public final Clock getClock() {
        com.google.android.gms.measurement.internal.MeasurementCore context = core;
        Objects.requireNonNull(context, "null reference");
        return context.clock;
    }

    /**
     * Loads the stored AppRecord for metadata.packageName, or creates one, then copies the
     * incoming metadata onto it. The record is written back only when its dirty flag is set.
     * Consent is the app's stored settings merged with the metadata's serialized consent string,
     * and it decides whether a generated instance id and the provider's id may be set. Many
     * callers use this method alone to keep the record current even when they drop the event or
     * property they were given.
     */
    public final AppRecord getOrCreateAppRecord(AppMetadata metadata) {
        getThreadGuard().checkOnWorker();
        ensureStarted();
        Objects.requireNonNull(metadata, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(metadata.packageName);
        requireInitialized(database);
        AppRecord record = database.getApp(metadata.packageName);
        AppFieldSet setting = getConsentSettings(metadata.packageName).merge(AppFieldSet.parse(metadata.consentSettings));
        // Only read when allowsAdId holds. Otherwise it is the empty string, and neither branch
        // below stores it, because both check allowsAdId first.
        String firebaseInstanceId = (true ^ setting.allowsAdId()) ? "" : adIdProvider.getFirebaseInstanceId(metadata.packageName);

        // A new record gets a fresh random instance id when consent allows one, and the provider's
        // id when ad id use is allowed. Without those permissions, the fields are left as the new
        // record has them.
        if (record == null) {
            record = new AppRecord(core, metadata.packageName);
            if (setting.allowsAppInstanceId()) record.setGeneratedInstanceId(generateAppInstanceId(setting));
            if (setting.allowsAdId()) record.setFirebaseInstanceId(firebaseInstanceId);
        } else {
            // For an existing record, a change in the provider's id also rotates the generated
            // instance id, so the two ids always change together. A null id from the provider
            // never counts as a change.
            boolean instanceIdChanged = false;
            if (setting.allowsAdId() && firebaseInstanceId != null) {
                record.service.getWorker().checkOnWorker();
                instanceIdChanged = !firebaseInstanceId.equals(record.firebaseInstanceId);
            }
            if (instanceIdChanged) {
                record.setFirebaseInstanceId(firebaseInstanceId);
                record.setGeneratedInstanceId(generateAppInstanceId(setting));
                InstanceIdFlags.ensureLoaded();
                // After a rotation, "_lair" is inserted with value 1 only when all of these hold:
                // the flag is on, the advertising id returned differs from the constant string
                // compared here, the app already has an "_id" attribute, and it has no "_lair"
                // yet.
                if (getAppSettings().isFeatureEnabled(null, Flags.lairOnInstanceIdChange) &&
                        !"00000000-0000-0000-0000-000000000000".equals(adIdProvider.getAdvertisingId(metadata.packageName, setting).first)) {
                    requireInitialized(database);
                    if (database.getUserAttribute(metadata.packageName, "_id") != null) {
                        requireInitialized(database);
                        if (database.getUserAttribute(metadata.packageName, "_lair") == null) {
                            long now = getClock().currentTimeMillis();
                            UserPropertyRecord lair = new UserPropertyRecord(metadata.packageName, "auto", "_lair", now, 1L);
                            requireInitialized(database);
                            database.insertUserAttribute(lair);
                        }
                    }
                }
            } else if (TextUtils.isEmpty(record.getGeneratedInstanceId()) && setting.allowsAppInstanceId()) {
                record.setGeneratedInstanceId(generateAppInstanceId(setting));
            }
        }

        // The ids below are copied even when the metadata holds an empty value. In contrast, an
        // empty app version, app store or installer package, or a long version code of 0, leaves
        // the stored value in place.
        record.setGmpAppId(metadata.gmpAppId);
        record.setAdmobAppId(metadata.admobAppId);
        AppMetadataFlags.ensureLoaded();
        // The session token is copied only while the flag is on for this package. Otherwise the
        // stored token is kept.
        if (getAppSettings().isFeatureEnabled(record.getPackageName(), Flags.sessionTokenEnabled)) {
            record.setSessionToken(metadata.sessionToken);
        }
        if (!TextUtils.isEmpty(metadata.appVersion)) record.setAppVersion(metadata.appVersion);
        long longVersionCode = metadata.longVersionCode;
        if (longVersionCode != 0L) record.setLongVersionCode(longVersionCode);
        if (!TextUtils.isEmpty(metadata.appStore)) record.setAppStore(metadata.appStore);
        record.setGmpVersion(metadata.gmpVersion);
        String appInstanceId = metadata.appInstanceId;
        if (appInstanceId != null) record.setAppInstanceId(appInstanceId);
        record.setDynamiteVersion(metadata.dynamiteVersion);
        record.setMeasurementEnabled(metadata.measurementEnabled);
        if (!TextUtils.isEmpty(metadata.installerPackage)) record.setInstallerPackage(metadata.installerPackage);
        // ssaid reporting is copied only while the disabling flag is off. With the flag on, the
        // previously stored value stays.
        if (!getAppSettings().isFeatureEnabled(null, Flags.ssaidReportingDisabled)) {
            record.setSsaidReportingEnabled(metadata.ssaidReportingEnabled);
        }
        record.setAdIdReportingEnabled(metadata.adIdReportingEnabled);
        Boolean flag = metadata.nonPersonalizedAds;
        record.service.getWorker().checkOnWorker();
        String[] names = com.google.android.gms.measurement.internal.MeasurementUtils.SDK_USER_PROPERTIES;
        // The record becomes dirty once the stored value differs from the incoming one.
        record.dirty = record.dirty | !Objects.equals(record.nonPersonalizedAds, flag);
        record.nonPersonalizedAds = flag;
        long uploadTime = metadata.uploadTime;
        record.setUploadTime(uploadTime);
        record.service.getWorker().checkOnWorker();
        // updateApp runs only for a dirty record. The nonPersonalizedAds comparison above is one
        // of the ways dirty becomes true, so a call that changes nothing skips the write.
        if (record.dirty) {
            requireInitialized(database);
            database.updateApp(record);
        }
        return record;
    }

    /**
     * Compares the record with the installed package. It uses the version code when the record
     * holds one, since Integer.MIN_VALUE marks no code, and otherwise the version name. For
     * example, a stored name "1.2" against an installed "1.3" gives false, and so does a stored
     * null name. It returns null when the package manager cannot find the package, so callers must
     * treat null as unknown. dispatchEvent keeps the event in that case, and loadAppInfo still
     * builds metadata.
     */
    public final Boolean matchesInstalledVersion(AppRecord record) {
        try {
            if (record.getVersionCode() != Integer.MIN_VALUE) {
                if (record.getVersionCode() == com.google.android.gms.common.wrappers.Wrappers.packageManager(core.context).getPackageInfo(record.getPackageName(), 0).versionCode) {
                    return true;
                }
                return false;
            }
            String packageVersionName = com.google.android.gms.common.wrappers.Wrappers.packageManager(core.context).getPackageInfo(record.getPackageName(), 0).versionName;
            String currentVersion = record.getVersionName();
            if (currentVersion != null && currentVersion.equals(packageVersionName)) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException packageManagerNameNotFoundException) {
            return null;
        }
    }

    /**
     * Each of the three busy operations calls this when it finishes: onConfigFetched,
     * onUploadComplete and uploadEvents. Because each one first clears its own flag, only the last
     * operation to finish gets past this check and runs the tasks.
     */
    public final void stopUploading() {
        getThreadGuard().checkOnWorker();
        if (fetchInProgress || isUploading || uploadInProgress) {
            getLogger().debugLogger.logWithThreeArgs("Not stopping services. fetch, network, upload",
                    fetchInProgress, isUploading, uploadInProgress);
            return;
        }
        getLogger().debugLogger.log("Stopping uploading service(s)");
        List<Runnable> tasks = pendingTasks;
        if (tasks == null) return;
        for (Runnable runnable : tasks) runnable.run();
        // The list is cleared after every task has run, so a task runs once per stop. A task that
        // throws leaves the list uncleared and the exception propagates to the caller.
        Objects.requireNonNull(this.pendingTasks, "null reference");
        this.pendingTasks.clear();
    }

    /**
     * volatile so that the double-checked locking in getInstance sees a fully constructed service
     * once the field is non-null.
     */
    public static volatile MeasurementService instance;
    /**
     * Per-app remote config store. It keeps fetched configs and their Last-Modified values, and
     * answers questions about blocked events, conversion events, sample rates and config values
     * for the other methods.
     */
    public final UploadConfig uploadConfig;
    /**
     * Lock taken by initStorage on a file in the app's files directory. Its channel also stores
     * the four-byte storage version.
     */
    public FileLock fileLock;
    public FileChannel fileChannel;
    /**
     * Row ids from pendingIds that resetAppData copied while an upload was in flight.
     * onUploadComplete subtracts them from the rows it deletes or retries, then sets this back to
     * null.
     */
    public List<Long> sentIds;
    /**
     * Queue row ids of the upload in flight, or null when none is in flight. uploadEvents refuses
     * to start a new upload while this is non-null, and onUploadComplete sets it back to null.
     */
    public List<Long> pendingIds;
    public final ServiceHelper taskRunner;
    /**
     * Set to true on the first pass through initStorage, before any step that can fail, so the
     * storage check runs at most once per instance.
     */
    public boolean storageInitialized;
    /**
     * Its calculate result becomes the session index of each bundle built in processEventBundle.
     */
    public MeasurementHost audienceEvaluator;
    /**
     * Passed to reportError whenever an error event is reported for an app.
     */
    public final com.google.android.gms.measurement.internal.HostedComponent callback;
    /**
     * Cancelled or armed by scheduleUpload.
     */
    public UploadManager uploadManager;
    public boolean initialized = false; // Is MeasurementService initialized
    public DisabledCheck dbHelper;
    // Components made for the engine, and how many of them have initialized.
    public int componentCount;
    public int initializedComponentCount;

    /**
     * Builds the core from the application context, then creates and initializes protoUtils,
     * networkState and uploadConfig in that order, and posts a ServiceTask carrying serviceArgs to
     * the worker. Fields such as database, adIdProvider, uploadManager and networkReceiver are not
     * assigned in the constructor. Calls that use them go through requireInitialized or
     * getNetworkReceiver, which throw while those fields are unset.
     */
    public MeasurementService(final AppContextHolder serviceArgs, com.google.android.gms.measurement.internal.MeasurementCore parent) {
        this.callback = new com.google.android.gms.measurement.internal.HostedComponent(this);
        this.core = com.google.android.gms.measurement.internal.MeasurementCore.createServiceCore(serviceArgs.appContext, null, null);
        // -1 means no raw_events rowid has been captured. uploadEvents checks for exactly this
        // value.
        this.maxRawEventRowId = -1L;
        this.taskRunner = new ServiceHelper(this);
        com.google.android.gms.measurement.internal.ProtoUtils main = new com.google.android.gms.measurement.internal.ProtoUtils(this);
        main.initializeComponent();
        this.protoUtils = main;
        com.google.android.gms.measurement.internal.NetworkState observer = new com.google.android.gms.measurement.internal.NetworkState(this);
        observer.initializeComponent();
        this.networkState = observer;
        UploadConfig appSet = new UploadConfig(this);
        appSet.initializeComponent();
        this.uploadConfig = appSet;
        this.appFieldsByPackage = new HashMap<>();
        // The ServiceTask is posted to the worker rather than run inline, so the rest of the setup
        // happens through the worker's queue.
        this.getThreadGuard().post(new ServiceTask(this, serviceArgs));
    }

    /**
     * Lazily creates a single service. The volatile read avoids locking once the instance exists,
     * and the second check inside the lock stops two threads from building two services. Only the
     * first caller's context is used; contexts passed in later calls are ignored apart from the
     * two null checks.
     */
    public static MeasurementService getInstance(final Context context) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(context.getApplicationContext(), "null reference");
        if (MeasurementService.instance == null) {
            synchronized (MeasurementService.class) {
                if (MeasurementService.instance == null) {
                    MeasurementService.instance = new MeasurementService(new AppContextHolder(context), null);
                }
            }
        }
        return MeasurementService.instance;
    }

    /**
     * Adds an "_err" code param and an "_ev" name param to the event, unless it already has an
     * "_err" param, so the first error recorded on an event is the one kept. processEventBundle
     * uses it with code 18 and "value" for a non-numeric value, and code 19 and "currency" for a
     * bad currency. Before each add, a builder whose needsCopy flag is set copies its message and
     * clears the flag, so the params are added to the builder's own message.
     */
    public static final void addErrorEvent(final EventProtoBuilder eventBuilder, final int n, final String s) {
        final List list = eventBuilder.getParams();
        for (int i = 0; i < list.size(); ++i) {
            if ("_err".equals(((EventParam) list.get(i)).getName())) {
                return;
            }
        }
        final EventParamBuilder errBuilder = EventParam.newBuilder();
        errBuilder.setName("_err");
        errBuilder.setLongValue(Long.valueOf(n));
        final EventParam errParam = errBuilder.build();
        final EventParamBuilder evBuilder = EventParam.newBuilder();
        evBuilder.setName("_ev");
        evBuilder.setStringValue(s);
        final EventParam evParam = evBuilder.build();
        if (eventBuilder.needsCopy) {
            eventBuilder.copy();
            eventBuilder.needsCopy = false;
        }
        Event.addParam(eventBuilder.message, errParam);
        if (eventBuilder.needsCopy) {
            eventBuilder.copy();
            eventBuilder.needsCopy = false;
        }
        Event.addParam(eventBuilder.message, evParam);
    }

    /**
     * Removes only the first param with the given name and stops there. It does nothing when no
     * param has that name, so callers may call it without checking first.
     */
    public static final void removeEventParam(final EventProtoBuilder eventBuilder, final String name) {
        final List params = eventBuilder.getParams();
        for (int i = 0; i < params.size(); ++i) {
            if (name.equals(((EventParam) params.get(i)).getName())) {
                eventBuilder.removeParam(i);
                return;
            }
        }
    }

    /**
     * Guard used before every component access. Null means the component was never created, and a
     * component whose initialized flag is false is rejected too. Both cases throw
     * IllegalStateException. The argument is returned unchanged, so callers can cast or chain on
     * the result.
     */
    public static final Checks requireInitialized(final Checks checks) {
        if (checks != null) {
            if (checks.initialized) {
                return checks;
            }
            throw new IllegalStateException("Component not initialized: " + String.valueOf(checks.getClass()));
        } else {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    /**
     * Prepares an event that arrives from outside. App params from the stored app are added to its
     * bundle, params are trimmed to the app's setting, and then processEvent runs. A "_cmp" event
     * whose "_cis" param equals "referrer API v2" and that has a non-empty "gclid" also sets the
     * "_lgclid" user property to that value, at the event's timestamp, before the event is
     * processed.
     */
    public final void handleEvent(final BundleCodec bundleCodec, final AppMetadata appMetadata) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.appId); //Sanity check provided app id
        final EventBuilder builder = EventBuilder.from(bundleCodec);
        this.getUtils().addAppParams(builder.bundle, ((EventDatabase) this.requireInitialized(this.database)).lookupApp(appMetadata.appId));
        this.getUtils().trimParams(builder, this.getAppSettings().getAppSetting(appMetadata.appId));
        final BundleCodec event = builder.build();
        if ("_cmp".equals(event.name) && "referrer API v2".equals(event.params.bundle.getString("_cis"))) {
            final String string = event.params.bundle.getString("gclid");
            if (!TextUtils.isEmpty(string)) {
                this.setUserProperty(new UserAttributeParcel("_lgclid", event.timestamp, string, "auto"), appMetadata);
            }
        }
        this.processEvent(event, appMetadata);
    }

    /**
     * Applies conditional user property rules around one event inside a single transaction, then
     * logs the event. In order, it drops inactive properties whose trigger window has passed
     * (logging their timed-out event), deletes active properties past their time to live (logging
     * their expired events after the loop), activates and saves properties that wait for this
     * event's name, logs the event itself, and finally logs the events of the properties it just
     * triggered. A negative event timestamp makes all three queries return nothing and logs a
     * warning for each.
     */
    public final void processEvent(BundleCodec event, final AppMetadata appMetadata) {
        Objects.requireNonNull(appMetadata, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appMetadata.appId);
        this.getThreadGuard().checkOnWorker();
        this.ensureStarted();
        final String appId = appMetadata.appId;
        final long timestamp = event.timestamp;
        FlagHolder.INSTANCE.get().isEnabled();
        if (this.getAppSettings().isEnabled(null, Flags.sanitizeEventParams)) { // Clean the event's parameters when the flag is on
            final EventBuilder builder = EventBuilder.from(event);
            this.getThreadGuard().checkOnWorker();
            com.google.android.gms.measurement.internal.MeasurementUtils.putScreenParams(null, builder.bundle, false);
            event = builder.build();
        }
        this.requireInitialized(this.protoUtils);
        // Events that fail hasAppId are dropped here without touching the app record or the
        // transaction.
        if (!com.google.android.gms.measurement.internal.ProtoUtils.hasAppId(event, appMetadata)) {
            return;
        }
        // With the app disabled, only the record refresh runs. No conditional property is changed
        // and no event is stored.
        if (!appMetadata.enabled) {
            this.getOrCreateAppRecord(appMetadata);
            return;
        }
        final List<String> safelistedEvents = appMetadata.safelistedEvents;
        if (safelistedEvents != null) {
            if (!safelistedEvents.contains(event.name)) { //App only has permission to send certain events, and this is not one of them
                this.getLogger().verboseLogger.logWithThreeArgs("Dropping non-safelisted event. appId, event name, origin", appId, event.name, event.origin);
                return;
            }
            final Bundle params = event.params.toBundle(); //Mark the event as safelisted
            params.putLong("ga_safelisted", 1L);
            // The event is rebuilt around the marked bundle and keeps its name, origin and
            // timestamp.
            event = new BundleCodec(event.name, new EventParams(params), event.origin, event.timestamp);
        }
        ((EventDatabase) this.requireInitialized(this.database)).beginTransaction();
        try {
            final EventDatabase requireInitialized = (EventDatabase) this.requireInitialized(this.database);
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
            requireInitialized.verifyThread();
            requireInitialized.verifyInitialized();
            List<ConditionalProperty> timedOut;
            // abs() measures the distance in either direction, so an event stamped before a
            // property's creation can also put it out of its window. For example, with
            // creation_timestamp 10000 and trigger_timeout 5000, an event at 16000 gives 6000 >
            // 5000, so the property times out; an event at 4000 also gives 6000 and times out.
            if (timestamp < 0L) {
                requireInitialized.owner.getLogger().warnLogger.logWithTwoArgs("Invalid time querying timed out conditional properties", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), timestamp);
                timedOut = Collections.emptyList();
            } else {
                timedOut = requireInitialized.queryConditionalProperties("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout", new String[]{appId, String.valueOf(timestamp)});
            }
            for (final ConditionalProperty conditionalProperty : timedOut) { //Drop conditional properties whose trigger timed out
                if (conditionalProperty != null) {
                    this.getLogger().debugLogger.logWithThreeArgs("User property timed out", conditionalProperty.appId, this.core.names.formatUserProperty(conditionalProperty.userProperty.name), conditionalProperty.userProperty.getValue());
                    final BundleCodec timedOutEvent = conditionalProperty.timedOutEvent;
                    if (timedOutEvent != null) {
                        // The timed-out event is built from the stored event and this event's
                        // timestamp, and is logged right away inside the same transaction.
                        this.logEvent(new BundleCodec(timedOutEvent, timestamp), appMetadata);
                    }
                    ((EventDatabase) this.requireInitialized(this.database)).deleteConditionalProperty(appId, conditionalProperty.userProperty.name);
                }
            }
            final EventDatabase requireInitialized2 = (EventDatabase) this.requireInitialized(this.database);
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
            requireInitialized2.verifyThread();
            requireInitialized2.verifyInitialized();
            List<ConditionalProperty> expired;
            if (timestamp < 0L) {
                requireInitialized2.owner.getLogger().warnLogger.logWithTwoArgs("Invalid time querying expired conditional properties", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), timestamp);
                expired = Collections.emptyList();
            } else {
                // Example: triggered_timestamp 20000 and time_to_live 3000 with an event at 24000
                // gives 4000 > 3000, so the property has expired. The same event at 22000 gives
                // 2000, so the property stays.
                expired = requireInitialized2.queryConditionalProperties("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live", new String[]{appId, String.valueOf(timestamp)});
            }
            // Expired events are collected and logged only after every expired property and user
            // attribute is deleted, so they are recorded after the deletions in this transaction.
            final ArrayList list = new ArrayList(expired.size());
            for (final ConditionalProperty conditionalProperty2 : expired) {
                if (conditionalProperty2 != null) { //Drop active conditional properties whose time to live has passed
                    this.getLogger().debugLogger.logWithThreeArgs("User property expired", conditionalProperty2.appId, this.core.names.formatUserProperty(conditionalProperty2.userProperty.name), conditionalProperty2.userProperty.getValue());
                    ((EventDatabase) this.requireInitialized(this.database)).deleteUserAttribute(appId, conditionalProperty2.userProperty.name);
                    final BundleCodec expiredEvent = conditionalProperty2.expiredEvent;
                    if (expiredEvent != null) {
                        list.add(expiredEvent);
                    }
                    ((EventDatabase) this.requireInitialized(this.database)).deleteConditionalProperty(appId, conditionalProperty2.userProperty.name);
                }
            }
            final Iterator iterator3 = list.iterator();
            while (iterator3.hasNext()) {
                this.logEvent(new BundleCodec((BundleCodec) iterator3.next(), timestamp), appMetadata);
            }
            final EventDatabase requireInitialized3 = (EventDatabase) this.requireInitialized(this.database);
            final String eventName = event.name;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(eventName);
            requireInitialized3.verifyThread();
            requireInitialized3.verifyInitialized();
            List<ConditionalProperty> triggered;
            if (timestamp < 0L) {
                requireInitialized3.owner.getLogger().warnLogger.logWithThreeArgs("Invalid time querying triggered conditional properties", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), requireInitialized3.owner.names.formatEvent(eventName), timestamp);
                triggered = Collections.emptyList();
            } else {
                // Only inactive properties whose trigger_event_name equals this event's name and
                // whose creation lies within trigger_timeout of the event fire. This is the
                // complement of the timed-out query above, so a property is never both timed out
                // and triggered by the same event.
                triggered = requireInitialized3.queryConditionalProperties("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout", new String[]{appId, eventName, String.valueOf(timestamp)});
            }
            final ArrayList list2 = new ArrayList(triggered.size());
            for (final ConditionalProperty conditionalProperty3 : triggered) { //Activate conditional properties triggered by this event
                if (conditionalProperty3 != null) {
                    final UserAttributeParcel attribute = conditionalProperty3.userProperty;
                    String propertyAppId = conditionalProperty3.appId;
                    Objects.requireNonNull(propertyAppId, "null reference");
                    final String origin = conditionalProperty3.origin;
                    final String name = attribute.name;
                    final Object value = attribute.getValue();
                    Objects.requireNonNull(value, "null reference");
                    final UserPropertyRecord userPropertyRecord = new UserPropertyRecord(propertyAppId, origin, name, timestamp, value);
                    final EventDatabase requireInitialized4 = (EventDatabase) this.requireInitialized(this.database);
                    // When saveUserProperty refuses the value, only an error is logged. The
                    // conditional property is still marked active and saved below, and its
                    // triggered event is still logged.
                    if (requireInitialized4.saveUserProperty(userPropertyRecord)) {
                        this.getLogger().debugLogger.logWithThreeArgs("User property triggered", conditionalProperty3.appId, this.core.names.formatUserProperty(userPropertyRecord.name), userPropertyRecord.value);
                    } else {
                        this.getLogger().errorLogger.logWithThreeArgs("Too many active user properties, ignoring", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(conditionalProperty3.appId), this.core.names.formatUserProperty(userPropertyRecord.name), userPropertyRecord.value);
                    }
                    final BundleCodec triggeredEvent = conditionalProperty3.triggeredEvent;
                    if (triggeredEvent != null) {
                        list2.add(triggeredEvent);
                    }
                    // The stored conditional property now carries the user property with this
                    // event's timestamp, taken from the saved record.
                    conditionalProperty3.userProperty = new UserAttributeParcel(userPropertyRecord);
                    conditionalProperty3.active = true;
                    ((EventDatabase) this.requireInitialized(this.database)).saveConditionalProperty(conditionalProperty3);
                }
            }
            // The event is logged before the triggered events, so its row is written first.
            this.logEvent(event, appMetadata);
            final Iterator iterator5 = list2.iterator();
            while (iterator5.hasNext()) {
                event = (BundleCodec) iterator5.next();
                this.logEvent(new BundleCodec(event, timestamp), appMetadata);
            }
            ((EventDatabase) this.requireInitialized(this.database)).setTransactionSuccessful();
        } finally {
            ((EventDatabase) this.requireInitialized(this.database)).endTransaction();
        }
    }

    @Override
    public final Context getContext() {
        return this.core.context;
    }

    /**
     * Entry gate for most public methods. It throws IllegalStateException until the initialized
     * field is true.
     */
    public final void ensureStarted() {
        if (this.initialized) {
            return;
        }
        throw new IllegalStateException("UploadController is not initialized");
    }

    public final com.google.android.gms.measurement.internal.ProtoUtils getProtoUtils() {
        return (com.google.android.gms.measurement.internal.ProtoUtils) this.requireInitialized(this.protoUtils);
    }

    public final com.google.android.gms.measurement.internal.MeasurementUtils getUtils() {
        final com.google.android.gms.measurement.internal.MeasurementCore appContext = this.core;
        Objects.requireNonNull(appContext, "null reference");
        return appContext.getUtils();
    }


    /**
     * True when raw_events has any row or, failing that, when findPendingAppId returns a non-empty
     * id. When it is false, scheduleUpload cancels scheduling and onConfigFetched schedules
     * instead of uploading at once.
     */
    public final boolean hasStoredEvents() {
        getThreadGuard().checkOnWorker();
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
    public final com.google.android.gms.measurement.internal.MeasurementLogger getLogger() {
        Objects.requireNonNull(core, "null reference");
        return core.getLogger();
    }

    /**
     * Requests the remote config for one app. When no usable id exists (primary and fallback, plus
     * secondary while the ALTERNATE_APP_ID flag is on), it calls onConfigFetched directly with 204
     * and a null body. That call takes the success path and stores an empty config with the
     * current fetch time. Otherwise it builds the config URL, adds If-Modified-Since when both a
     * config and its stored Last-Modified value exist, sets fetchInProgress, and posts a FetchTask
     * carrying a ConfigListener bound to this service to the network thread.
     */
    public final void fetchConfig(AppRecord app) {
        getThreadGuard().checkOnWorker();

        AppIdFeature.load();
        if (!getAppSettings().isFlagEnabled(app.getAppId(), Flags.ALTERNATE_APP_ID) ? (TextUtils.isEmpty(app.getPrimaryAppId()) && TextUtils.isEmpty(app.getFallbackAppId())) : (TextUtils.isEmpty(app.getPrimaryAppId()) && TextUtils.isEmpty(app.getSecondaryAppId()) && TextUtils.isEmpty(app.getFallbackAppId()))) {
            String str = app.getAppId();
            Objects.requireNonNull(str, "null reference");

            onConfigFetched(str, 204, null, null, null);
            return;
        }

        // Build URL to be used for request
        com.google.android.gms.measurement.internal.HostedComponent helper = this.taskRunner;
        Uri.Builder builder = new Uri.Builder();
        // Id choice: the primary id first, then the secondary id while the flag is on, then the
        // fallback id. For example, an empty primary with the flag on and a secondary "x" gives
        // the path "config/app/x". The early return above guarantees that one of the ids checked
        // is non-empty.
        String orDefault = app.getPrimaryAppId();
        if (TextUtils.isEmpty(orDefault)) {
            AppIdFeature.load();
            if (((com.google.android.gms.measurement.internal.MeasurementCore) helper.host).settings.isFlagEnabled(app.getAppId(), Flags.ALTERNATE_APP_ID)) {
                orDefault = app.getSecondaryAppId();
                if (TextUtils.isEmpty(orDefault)) {
                    orDefault = app.getFallbackAppId();
                }
            } else {
                orDefault = app.getFallbackAppId();
            }
        }

        Flag<String> schemeFlag = Flags.CONFIG_URL_SCHEME;
        androidx.collection.ArrayMap requestHeaders = null;
        Uri.Builder schemeBuilder = builder.scheme(schemeFlag.get(null)).encodedAuthority(Flags.CONFIG_URL_AUTHORITY.get(null));
        String str2 = String.valueOf(orDefault);
        Uri.Builder appendQueryParameter = schemeBuilder.path(str2.length() != 0 ? "config/app/".concat(str2) : new String("config/app/")).appendQueryParameter("app_instance_id", app.getAppInstanceId()).appendQueryParameter("platform", "android");
        ((com.google.android.gms.measurement.internal.MeasurementCore) helper.host).settings.getGmpVersion();
        appendQueryParameter.appendQueryParameter("gmp_version", String.valueOf(43042L));

        RuntimeVersionFeature.load();
        if (((com.google.android.gms.measurement.internal.MeasurementCore) helper.host).settings.isFlagEnabled(app.getAppId(), Flags.RUNTIME_VERSION_IN_CONFIG)) {
            // Uri.Builder methods return the same builder, so appending to builder here adds to
            // the query built by the chain above.
            builder.appendQueryParameter("runtime_version", "0");
        }

        String uri = builder.build().toString();
        try {
            String str4 = app.getAppId();
            Objects.requireNonNull(str4, "null reference");
            // The URL constructor is the step that can throw MalformedURLException. That handler
            // logs and returns before fetchInProgress is set, so a bad URL never blocks
            // stopUploading.
            URL url = new URL(uri);
            getLogger().debugLogger.log("Fetching remote configuration", str4);
            UploadConfig configManager = uploadConfig;
            requireInitialized(configManager);
            MeasurementConfig config = configManager.getConfig(str4);

            UploadConfig configManager2 = uploadConfig;
            requireInitialized(configManager2);
            configManager2.checkThread();
            // This is the Last-Modified value that onConfigFetched stored for the app. A failed
            // fetch puts null here, so the request after a failure carries no If-Modified-Since
            // header.
            String lastModified = configManager2.appInstanceIds.get(str4);
            // Only ask for changes when a config is already stored
            if (config != null && !TextUtils.isEmpty(lastModified)) {
                requestHeaders = new androidx.collection.ArrayMap<>();
                requestHeaders.put("If-Modified-Since", lastModified);
            }

            // Set before posting, so stopUploading keeps pendingTasks while the request is
            // outstanding. onConfigFetched clears it in its finally block.
            fetchInProgress = true;
            com.google.android.gms.measurement.internal.NetworkState fetcher = networkState;
            requireInitialized(fetcher);
            FetchCallbacks.ConfigListener listener = new FetchCallbacks.ConfigListener(this);
            fetcher.checkThread();
            fetcher.checkInitialized();
            fetcher.core.getWorker()
                    .postToNetwork(new FetchTask(fetcher, str4, url, null, requestHeaders, listener));
            return;
        } catch (MalformedURLException unused) {
            getLogger().errorLogger.log("Failed to parse config URL. Not fetching. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(app.getAppId()), uri);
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
        if (app != null) {
            // A stored record without an app version counts as no app data, and the event is
            // dropped just as it is for a missing record.
            if (TextUtils.isEmpty(app.getAppVersion())) {
                getLogger().verboseLogger.log("No app data available; dropping event", appId);
                return;
            }

            // null means the package could not be found. The event is kept in that case, and the
            // warning is skipped for "_ui" events. Only a definite mismatch drops the event.
            Boolean versionMatches = matchesInstalledVersion(app);
            if (versionMatches == null) {
                if (!"_ui".equals(event.name)) {
                    getLogger().warnLogger.log("Could not find package. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId));
                }
            } else if (!versionMatches) {
                getLogger().errorLogger.log("App version does not match; dropping event. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId));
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
            app.service.getWorker().checkOnWorker();
            Boolean collectionEnabled = app.nonPersonalizedAds;
            long targetVersion = app.getTargetVersion();
            List<String> eventAllowList = app.getEventAllowList();
            String secondaryAppId = null;
            AppIdFeature.load();
            if (getAppSettings().isFlagEnabled(app.getAppId(), Flags.ALTERNATE_APP_ID)) {
                secondaryAppId = app.getSecondaryAppId();
            }
            AppFieldSet consent = getConsentSettings(appId);
            // The metadata is rebuilt from the stored record, with the consent string taken from
            // the current settings for the app. loadAppInfo builds the same metadata.
            handleEvent(event, new AppMetadata(appId, primaryAppId, appVersion, installSource, sdkVersion, signatureHash, null, measurementEnabled, false, appVersionCode, instanceToken, androidId, 0L, 0, adIdReportingEnabled, false, fallbackAppId, collectionEnabled, targetVersion, eventAllowList, secondaryAppId, consent.serialize()));
        } else {
            getLogger().verboseLogger.log("No app data available; dropping event", appId);
        }
    }

    /**
     * Takes the storage file lock and upgrades the stored storage version. It runs at most once
     * per instance: storageInitialized is set before any step can fail, so a failed lock or upgrade is
     * not retried.
     */
    public final void initStorage() {
        getThreadGuard().checkOnWorker();
        ensureStarted();

        if (storageInitialized) {
            return;
        }
        storageInitialized = true;

        getThreadGuard().checkOnWorker();
        // With REUSE_STORAGE_LOCK on, a lock that is still valid is kept and no new file channel
        // is opened. In every other case the file is reopened and locked again.
        boolean reuseLock = getAppSettings().isFlagEnabled(null, Flags.REUSE_STORAGE_LOCK);
        int i = 0;
        boolean locked;
        if (!reuseLock || fileLock == null || !fileLock.isValid()) {
            Objects.requireNonNull(database.owner);
            File file = new File(core.context.getFilesDir(), "google_app_measurement.db");
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                fileChannel = randomAccessFile.getChannel();
                // Per the FileChannel contract, tryLock returns null when another program holds an
                // overlapping lock, and throws OverlappingFileLockException when this process
                // already holds one. Both cases leave locked false, so the version check is
                // skipped.
                FileLock tryLock = fileChannel.tryLock();
                fileLock = tryLock;
                if (tryLock != null) {
                    getLogger().debugLogger.log("Storage concurrent access okay");
                    locked = true;
                } else {
                    getLogger().errorLogger.log("Storage concurrent data access panic");
                    locked = false;
                }
            } catch (FileNotFoundException e) {
                getLogger().errorLogger.log("Failed to acquire storage lock", e);
                locked = false;
            } catch (IOException e2) {
                getLogger().errorLogger.log("Failed to access storage lock file", e2);
                locked = false;
            } catch (OverlappingFileLockException e) {
                getLogger().warnLogger.log("Storage lock already acquired", e);
                locked = false;
            }
        } else {
            getLogger().debugLogger.log("Storage concurrent access okay");
            locked = true;
        }

        if (locked) {
            FileChannel fileChannel2 = this.fileChannel;
            getThreadGuard().checkOnWorker();

            // The first four bytes of the lock file hold the storage version.
            if (fileChannel2 == null || !fileChannel2.isOpen()) {
                getLogger().errorLogger.log("Bad channel to read from");
            } else {
                // ByteBuffer reads big-endian. A new empty file returns -1 and leaves the version
                // at 0, four bytes are decoded as the stored int, and any other count (for example
                // 2) is logged and also leaves 0, which then triggers an upgrade write.
                ByteBuffer allocate = ByteBuffer.allocate(4);
                try {
                    fileChannel2.position(0);
                    int read = fileChannel2.read(allocate);
                    if (read == 4) {
                        ((Buffer) allocate).flip();
                        i = allocate.getInt();
                    } else if (read != -1) {
                        getLogger().warnLogger.log("Unexpected data length. Bytes read", read);
                    }
                } catch (IOException e3) {
                    getLogger().errorLogger.log("Failed to read from channel", e3);
                }
            }

            com.google.android.gms.measurement.internal.AppIdentity d = core.getAppIdentity();
            d.checkInitialized();
            int i2 = d.storageVersion;

            getThreadGuard().checkOnWorker();
            // The stored version is newer than the current one.
            if (i > i2) {
                // Example: stored 3 against current 2 logs this panic and returns without touching
                // the file.
                getLogger().errorLogger.log("Panic: can't downgrade version. Previous, current version", i, i2);
                return;
            }
            // Example: stored 0 against current 2 rewrites the file with 2. When the two versions
            // are equal, nothing is written.
            if (i < i2) {
                FileChannel fileChannel3 = this.fileChannel;
                getThreadGuard().checkOnWorker();

                boolean z = true;
                // Overwrite the stored version with the current one.
                if (fileChannel3 == null || !fileChannel3.isOpen()) {
                    getLogger().errorLogger.log("Bad channel to read from");
                } else {
                    ByteBuffer allocate = ByteBuffer.allocate(4);
                    allocate.putInt(i2);
                    ((Buffer) allocate).flip();
                    try {
                        // Truncating first makes the file hold exactly the new four bytes.
                        // force(true) flushes both the content and the file metadata to the device
                        // before the size check.
                        fileChannel3.truncate(0);
                        getAppSettings().isFlagEnabled(null, Flags.STORAGE_VERSION_WRITE);

                        fileChannel3.write(allocate);

                        fileChannel3.force(true);

                        // After a complete write the size is 4. Any other size is logged but still
                        // counts as an upgrade, because only an IOException sets the failure flag.
                        if (fileChannel3.size() != 4) {
                            getLogger().errorLogger.log("Error writing to channel. Bytes written", fileChannel3.size());
                        }
                    } catch (IOException e4) {
                        getLogger().errorLogger.log("Failed to write to channel", e4);
                        z = false;
                    }

                    // The success log returns early. A bad channel or a failed write falls through
                    // to the failure log below.
                    if (z) {
                        getLogger().debugLogger.log("Storage version upgraded. Previous, current version", i, i2);
                        return;
                    }
                }
                getLogger().errorLogger.log("Storage version upgrade failed. Previous, current version", i, i2);
            }
        }
    }

    /**
     * Deletes every row of the app from ten tables, then calls initializeApp again when
     * measurement is enabled. Because the "events" table is among those cleared, initializeApp
     * finds no "_f" or "_v" row and treats the next start as a first open or first visit.
     */
    public final void resetAppData(AppMetadata appMetadata) {

        // A separate copy of the in-flight row ids. It survives onUploadComplete setting
        // pendingIds to null, and those queue rows are deleted below, so the callback leaves them
        // out.
        if (pendingIds != null) {
            sentIds = new ArrayList<>();
            sentIds.addAll(pendingIds);
        }
        EventDatabase d = database;
        requireInitialized(d);
        String str = appMetadata.packageName;
        Objects.requireNonNull(str, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        d.checkThread();
        d.checkInitialized();
        // Delete every stored row of the app
        try {
            SQLiteDatabase db = d.getWritableDatabase();
            String[] strArr = { str };
            // The delete counts are summed only for the log. For example, one apps row plus forty
            // raw_events rows logs 41, and 0 logs nothing.
            int delete = db.delete("apps", "app_id=?", strArr) + db.delete("events", "app_id=?", strArr) + db.delete("user_attributes", "app_id=?", strArr) + db.delete("conditional_properties", "app_id=?", strArr) + db.delete("raw_events", "app_id=?", strArr) + db.delete("raw_events_metadata", "app_id=?", strArr) + db.delete("queue", "app_id=?", strArr) + db.delete("audience_filter_values", "app_id=?", strArr) + db.delete("main_event_params", "app_id=?", strArr) + db.delete("default_event_params", "app_id=?", strArr);
            if (delete > 0) {
                d.owner.getLogger().debugLogger.log("Reset analytics data. app, records", str, delete);
            }
        } catch (SQLiteException e) {
            d.owner.getLogger().errorLogger.log("Error resetting analytics data. appId, error", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(str), e);
        }
        if (appMetadata.measurementEnabled) {
            initializeApp(appMetadata);
        }
    }

    /**
     * Handles the upload response for appId. On success the sent queue rows are deleted; on a
     * failure they stay, each counts one more retry, and a 429 or 503 suspends uploads for an hour.
     * Rows a reset deleted while the upload was in flight (sentIds) are left out. The next upload
     * is scheduled either way.
     */
    public final void onUploadComplete(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        getThreadGuard().checkOnWorker();
        ensureStarted();
        Objects.requireNonNull(appId, "null reference");
        // Copied before pendingIds is set to null, so this callback works on its own list and a
        // new upload pass may start once it returns.
        List<Long> sent = pendingIds == null ? new ArrayList<Long>() : new ArrayList<>(pendingIds);
        pendingIds = null;
        try {
            if (sentIds != null) {
                // Example: pending [5, 6, 7] with sentIds [6] leaves [5, 7], so row 6, already
                // deleted by a reset, is neither deleted again nor retried.
                sent.removeAll(sentIds);
                sentIds = null;
            }
            EventDatabase d = database;
            requireInitialized(d);
            // Only 200 or 204 with no error count as success. Any other code, including 304, goes
            // to the retry branch.
            if (error == null && (status == 200 || status == 204)) {
                getLogger().verboseLogger.logWithTwoArgs("Successful upload. Got network response. code, size", status, body == null ? 0 : body.length);
                // The success time goes into uploadTimer, which scheduleUpload reads as the last
                // upload time.
                adIdProvider.uploadTimer.set(getClock().currentTimeMillis());
                // All deletions of sent rows share one transaction, so they either all happen or
                // none do.
                d.beginTransaction();
                try {
                    for (Long rowId : sent) {
                        d.getWritableDatabase().delete("queue", "rowid=?", new String[]{String.valueOf(rowId)});
                    }
                    d.setTransactionSuccessful();
                } finally {
                    d.endTransaction();
                }
            } else {
                getLogger().warnLogger.logWithTwoArgs("Network upload failed. Will retry later. code, error", status, error);
                for (Long rowId : sent) {
                    // ifnull counts a missing retry_count as 0, so a fresh row moves from null to
                    // 1 and a row at 2 moves to 3. These updates run one at a time, without a
                    // transaction.
                    d.getWritableDatabase().execSQL("update queue set retry_count = ifnull(retry_count, 0) + 1 where rowid = ?", new Object[]{rowId});
                }
                if (status == 503 || status == 429) {
                    // Uses elapsedRealtime, the same clock scheduleUpload compares against, so
                    // changes to the wall clock do not shorten or stretch the one-hour suspension.
                    backoffTime = getClock().elapsedRealtime();
                }
            }
        } finally {
            // In finally, so a database exception still clears the flag and lets stopUploading
            // run.
            isUploading = false;
            stopUploading();
        }
        // Runs only when the try block finished normally. An exception from the database skips
        // rescheduling and propagates to the caller.
        scheduleUpload();
    }

    /**
     * Stores the outcome of a config request in one transaction. 200, 204 or 304 without an error
     * count as success. 404 also takes the success branch: like 304, it stores an empty config
     * only when none is stored, so an existing config is kept. Other successes store the body with
     * the first Last-Modified header. Every other failure records the failure time, clears the
     * stored Last-Modified, sets the failure timers and reschedules.
     */
    public final void onConfigFetched(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        getThreadGuard().checkOnWorker();
        ensureStarted();

        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);

        try {
            if (body == null) {
                // A null body becomes an empty array, so the size log and storeConfig never see
                // null.
                body = new byte[0];
            }

            getLogger().debugLogger.log("onConfigFetched. Response size", Integer.valueOf(body.length));

            EventDatabase d = database;
            requireInitialized(d);

            d.beginTransaction();
            try {
                EventDatabase d1 = database;
                requireInitialized(d1);
                AppRecord p1 = d1.getApp(appId);

                boolean success;
                if (status == 200 || status == 204 || status == 304) {
                    success = error == null;
                } else {
                    success = false;
                }

                // An unknown app only produces a warning. The transaction is still committed, with
                // nothing changed.
                if (p1 == null) {
                    getLogger().warnLogger.log("App does not exist in onConfigFetched. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId));
                } else if (!success && status != 404) {
                    // Config fetch failed; record when and back off on throttling responses.
                    p1.setConfigFailedTime(getClock().currentTimeMillis());

                    EventDatabase d2 = database;
                    requireInitialized(d2);
                    d2.saveApp(p1);
                    getLogger().debugLogger.log("Fetching config failed. code, error", status, error);
                    UploadConfig configManager = uploadConfig;
                    requireInitialized(configManager);
                    configManager.checkThread();
                    // Clearing the stored value makes the next request unconditional, because
                    // fetchConfig sends If-Modified-Since only when a value is present.
                    configManager.appInstanceIds.put(appId, null);
                    adIdProvider.configFailureTime.set(getClock().currentTimeMillis());

                    if (status == 503 || status == 429) {
                        // Throttling replies also set configBackoffTime. Plain failures set only
                        // configFailureTime.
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
                    // Only the first value of the "Last-Modified" header is used. The header map
                    // is read with an exact-case key, and a missing header gives null.
                    String lastModified = lastModifiedValues != null && lastModifiedValues.size() > 0 ? lastModifiedValues.get(0) : null;
                    if (status == 404 || status == 304) {
                        UploadConfig configManager = uploadConfig;
                        requireInitialized(configManager);
                        // A 304 or 404 keeps an existing config. Only when no config is stored is
                        // an empty one saved, with no body and no Last-Modified.
                        if (configManager.getConfig(appId) == null) {
                            UploadConfig configManager2 = uploadConfig;
                            requireInitialized(configManager2);
                            configManager2.storeConfig(appId, null, null);
                        }
                    } else {
                        UploadConfig configManager = uploadConfig;
                        requireInitialized(configManager);
                        configManager.storeConfig(appId, body, lastModified);
                    }

                    // The fetch time is updated for every successful status, including 304 and
                    // 404, so fetches that change nothing still count as fresh.
                    p1.setConfigFetchedTime(getClock().currentTimeMillis());

                    EventDatabase d2 = database;
                    requireInitialized(d2);
                    d2.saveApp(p1);

                    if (status == 404) {
                        getLogger().debugWarnLogger.log("Config not found. Using empty config. appId", appId);
                    } else {
                        getLogger().debugLogger.log("Successfully fetched config. Got network response. code, size", status, Integer.valueOf(body.length));
                    }

                    com.google.android.gms.measurement.internal.NetworkState fetcher = networkState;
                    requireInitialized(fetcher);
                    // After a successful fetch, upload now only when fetcher.isConnected() holds and
                    // events are waiting; otherwise leave it to the scheduler.
                    if (fetcher.isConnected() && hasStoredEvents()) {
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
            // In finally, so the flag is cleared and pending tasks may run even when the
            // transaction code throws.
            fetchInProgress = false;
            stopUploading();
        }
    }

    public final AppSettings getAppSettings() {
        Objects.requireNonNull(core, "null reference");
        return core.settings;
    }

    /**
     * Returns a random 128-bit id as 32 hex digits, or null when the settings do not allow it.
     */
    public final String generateAppInstanceId(final AppFieldSet settings) {
        if (settings.isStorageGranted()) {
            byte[] bArr = new byte[16];
            getUtils().getSecureRandom().nextBytes(bArr);
            // BigInteger with signum 1 is never negative, and %032x pads with leading zeros. For
            // example, sixteen bytes whose first byte is 0 give a 30-digit hex value that is
            // padded to 32 digits.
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
    public final com.google.android.gms.measurement.internal.MeasurementWorker getThreadGuard() {
        Objects.requireNonNull(core, "null reference");
        return core.getWorker();
    }

    /**
     * Removes a conditional user property. With measurement disabled, it only calls
     * getOrCreateAppRecord and leaves storage as it is. All deletes and the removal event run in one
     * transaction.
     */
    public final void clearConditionalProperty(ConditionalProperty property, AppMetadata appMetadata) {
        Objects.requireNonNull(property, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(property.appId);
        Objects.requireNonNull(property.userProperty, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(property.userProperty.name);
        getThreadGuard().checkOnWorker();
        ensureStarted();
        // Metadata rejected by isUploadable causes nothing at all: no record refresh and no
        // transaction.
        if (isUploadable(appMetadata)) {
            if (!appMetadata.measurementEnabled) {
                getOrCreateAppRecord(appMetadata);
                return;
            }
            EventDatabase d = database;
            requireInitialized(d);
            d.beginTransaction();
            try {
                getOrCreateAppRecord(appMetadata);
                String str = property.appId;
                Objects.requireNonNull(str, "null reference");
                EventDatabase d2 = database;
                requireInitialized(d2);
                ConditionalProperty stored = d2.getConditionalProperty(str, property.userProperty.name);
                if (stored != null) {
                    getLogger().verboseLogger.log("Removing conditional user property", property.appId, core.names.formatUserProperty(property.userProperty.name));
                    EventDatabase d3 = database;
                    requireInitialized(d3);
                    d3.deleteConditionalProperty(str, property.userProperty.name);
                    // The user attribute is deleted only when the stored property had already
                    // fired. An inactive one never wrote an attribute.
                    if (stored.active) {
                        EventDatabase d4 = database;
                        requireInitialized(d4);
                        d4.deleteUserAttribute(str, property.userProperty.name);
                    }
                    // The removal event comes from the property passed in, not from the stored
                    // one. Only the origin is taken from the stored property.
                    BundleCodec removalEvent = property.expiredEvent;
                    if (removalEvent != null) {
                        EventParams params = removalEvent.params;
                        Bundle bundle = params != null ? params.toBundle() : null;
                        com.google.android.gms.measurement.internal.MeasurementUtils helper = getUtils();
                        BundleCodec sourceEvent = property.expiredEvent;
                        Objects.requireNonNull(sourceEvent, "null reference");
                        // The removal event carries the stored property's origin and the time the
                        // clear was requested.
                        BundleCodec event = helper.createEvent(str, sourceEvent.name, bundle, stored.origin, property.creationTimestamp, true, true);
                        Objects.requireNonNull(event, "null reference");
                        logEvent(event, appMetadata);
                    }
                } else {
                    getLogger().warnLogger.log("Conditional user property doesn't exist", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(property.appId), core.names.formatUserProperty(property.userProperty.name));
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
     * Builds the same AppMetadata as dispatchEvent from the stored record. It returns null when
     * there is no record, no app version, or a definite version mismatch. An uninstalled or
     * unknown package still gets metadata, because null from matchesInstalledVersion is accepted.
     */
    public final AppMetadata loadAppInfo(String str) {
        EventDatabase d = database;
        requireInitialized(d);
        AppRecord app = d.getApp(str);
        if (app == null || TextUtils.isEmpty(app.getAppVersion())) {
            getLogger().verboseLogger.log("No app data available; dropping", str);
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
            app.service.getWorker().checkOnWorker();
            Boolean collectionEnabled = app.nonPersonalizedAds;
            long targetVersion = app.getTargetVersion();
            List<String> eventAllowList = app.getEventAllowList();
            AppIdFeature.load();
            String secondaryAppId = null;
            if (getAppSettings().isFlagEnabled(str, Flags.ALTERNATE_APP_ID)) {
                secondaryAppId = app.getSecondaryAppId();
            }
            AppFieldSet consent = getConsentSettings(str);

            return new AppMetadata(str, primaryAppId, appVersion, installSource, sdkVersion, signatureHash, null, measurementEnabled, false, appVersionCode, instanceToken, androidId, 0L, 0, adIdReportingEnabled, false, fallbackAppId, collectionEnabled, targetVersion, eventAllowList, secondaryAppId, consent.serialize());
        }

        getLogger().errorLogger.log("App version does not match; dropping. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(str));
        return null;
    }

    /**
     * Used by initializeApp on a first open to try binding the install referrer service.
     */
    public InstallReferrerReporter installReferrerReporter;

    /**
     * Handles an app start. It resets the cached config when a gmp app id appears for the first
     * time, syncs "_npa" from the metadata, clears stored data when the app ids changed, logs
     * "_au" on a version change and refreshes the record. Then, when no first-open or first-visit
     * row exists, it sets the first-time properties, asks for the install referrer, and logs "_f"
     * or "_v" plus an initial "_e". Otherwise it may log "_cd". Everything from "_npa" on runs in
     * one transaction.
     */
    public final void initializeApp(AppMetadata metadata) {
        getThreadGuard().checkOnWorker();
        ensureStarted();
        Objects.requireNonNull(metadata, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(metadata.packageName);
        if (isUploadable(metadata)) {
            EventDatabase db = this.database;
            requireInitialized(db);
            AppRecord app = db.getApp(metadata.packageName);
            // The record had no gmp app id but the metadata now has one. The fetch time is set to
            // 0 and the in-memory config is dropped, so the config counts as never fetched.
            if (app != null && TextUtils.isEmpty(app.getGmpAppId()) && !TextUtils.isEmpty(metadata.gmpAppId)) {
                app.setConfigFetchedTime(0L);
                EventDatabase updateDb = this.database;
                requireInitialized(updateDb);
                updateDb.updateApp(app);
                UploadConfig store = this.uploadConfig;
                requireInitialized(store);
                String appId = metadata.packageName;
                store.checkOnWorkerThread();
                store.appConfigs.remove(appId);
            }
            if (!metadata.measurementEnabled) {
                getOrCreateAppRecord(metadata);
                return;
            }
            long timestamp = metadata.eventTimestamp;
            // A metadata timestamp of 0 means none was given, so the current wall-clock time is
            // used for every property and event below.
            if (timestamp == 0L) {
                timestamp = getClock().currentTimeMillis();
            }
            SessionState sessionState = core.getSession();
            sessionState.checkOnWorkerThread();
            sessionState.pendingEvent = null;
            sessionState.pendingEventTime = 0L;
            int appType = metadata.appType;
            // Only 0 and 1 are accepted. For example, 2 logs a warning and is treated as 0, which
            // selects the "_f" path.
            if (appType != 0 && appType != 1) {
                getLogger().warnLogger
                        .logWithTwoArgs("Incorrect app type, assuming installed app. appId, appType",
                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(metadata.packageName), appType);
                appType = 0;
            }
            EventDatabase txDb = this.database;
            requireInitialized(txDb);
            txDb.beginTransaction();
            try {
                EventDatabase attributeDb = this.database;
                requireInitialized(attributeDb);
                UserPropertyRecord npaRecord = attributeDb.getUserAttribute(metadata.packageName, "_npa");
                // Only a missing "_npa" or one with origin "auto" is synced, so a value set from
                // another origin is left alone. For example, metadata true with no stored row sets
                // 1, and metadata null with a stored "auto" row removes it.
                if (npaRecord == null || "auto".equals(npaRecord.origin)) {
                    Boolean nonPersonalized = metadata.nonPersonalizedAds;
                    if (nonPersonalized != null) {
                        UserAttributeParcel npa = new UserAttributeParcel("_npa", timestamp, Long.valueOf(true != nonPersonalized.booleanValue() ? 0L : 1L), "auto");
                        // An unchanged value is not written again, which avoids an extra user
                        // property write on every start.
                        if (npaRecord == null || !npaRecord.value.equals(npa.longValue)) {
                            setUserProperty(npa, metadata);
                        }
                    } else if (npaRecord != null) {
                        removeUserProperty(new UserAttributeParcel("_npa", timestamp, null, "auto"), metadata);
                    }
                }
                EventDatabase appDb = this.database;
                requireInitialized(appDb);
                String packageName = metadata.packageName;
                Objects.requireNonNull(packageName, "null reference");
                AppRecord existingApp = appDb.getApp(packageName);
                // When appIdChanged reports the ids changed, every row for the app is removed from ten
                // tables. This includes "events", so the getEvent lookup below finds nothing and
                // the first-open or first-visit events are recorded again.
                if (existingApp != null && getUtils().appIdChanged(metadata.gmpAppId, existingApp.getGmpAppId(), metadata.admobAppId, existingApp.getAdmobAppId())) {
                    getLogger().warnLogger
                            .logWithArg("New GMP App Id passed in. Removing cached database data. appId",
                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(existingApp.getAppId()));
                    EventDatabase deleteDb = this.database;
                    requireInitialized(deleteDb);
                    String appId = existingApp.getAppId();
                    deleteDb.checkInitialized();
                    deleteDb.checkOnWorkerThread();
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                    try {
                        SQLiteDatabase sqLiteDatabase = deleteDb.getWritableDatabase();
                        String[] args = {appId};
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
                            deleteDb.owner.getLogger().getVerboseLogger()
                                    .logWithTwoArgs("Deleted application data. app, records", appId, deleted);
                        }
                    } catch (SQLiteException e) {
                        deleteDb.owner.getLogger().errorLogger
                                .logWithTwoArgs("Error deleting application data. appId, error",
                                com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                    }
                    // Setting this to null skips the version comparison below, since all stored
                    // data for the app has just been removed.
                    existingApp = null;
                }
                if (existingApp != null) {
                    // Example: a stored code of 10 against metadata code 11 logs "_au" with "_pv"
                    // set to the stored version name. With no stored code, a name change from
                    // "1.0" to "1.1" does the same, but a null stored name never triggers it.
                    int versionCodeChanged = existingApp.getAppVersionInt() != Integer.MIN_VALUE && existingApp.getAppVersionInt() != metadata.appVersionCode ? 1 : 0;
                    String previousVersion = existingApp.getAppVersion();
                    if (((existingApp.getAppVersionInt() == Integer.MIN_VALUE && previousVersion != null && !previousVersion.equals(metadata.appVersion) ? 1 : 0) | versionCodeChanged) != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_pv", previousVersion);
                        processEvent(new BundleCodec("_au", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                }
                // The previous version was read before this refresh overwrote the app version, so
                // "_pv" holds the old value.
                getOrCreateAppRecord(metadata);
                EventRow eventStats;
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
                // No stored "_f" row (or "_v" row for appType 1) means this is the first open or
                // first visit.
                if (eventStats == null) {
                    // rounded up to the next full hour
                    long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                    if (instantApp == 0) {
                        // "_fot" holds the hour mark after the timestamp, always strictly later.
                        // For example, 5400000 gives 7200000, and exactly 3600000 also gives
                        // 7200000.
                        setUserProperty(new UserAttributeParcel("_fot", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        getThreadGuard().checkOnWorker();
                        InstallReferrerReporter reporter = installReferrerReporter;
                        Objects.requireNonNull(reporter, "null reference");
                        String referrerPackage = metadata.packageName;
                        if (referrerPackage != null && !referrerPackage.isEmpty()) {
                            reporter.service.getWorker().checkOnWorker();
                            if (!reporter.isAvailable()) {
                                reporter.service.getLogger().infoLogger.log("Install Referrer Reporter is not available");
                            } else {
                                InstallReferrerConnection connection = new InstallReferrerConnection(reporter, referrerPackage);
                                reporter.service.getWorker().checkOnWorker();
                                // The bind intent names one fixed component. Binding is tried only
                                // when the first resolved service has a name and its package
                                // equals that component's package, and the reporter still reports
                                // itself available.
                                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                                intent.setComponent(new ComponentName("com.android.vending",
                                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                                PackageManager packageManager = reporter.service.context.getPackageManager();
                                if (packageManager == null) {
                                    reporter.service.getLogger().debugInfoLogger
                                            .log("Failed to obtain Package Manager to verify binding conditions for Install Referrer");
                                } else {
                                    List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                                    if (list != null && !list.isEmpty()) {
                                        ServiceInfo serviceInfo = list.get(0).serviceInfo;
                                        if (serviceInfo != null) {
                                            String servicePackage = serviceInfo.packageName;
                                            if (serviceInfo.name != null && "com.android.vending".equals(servicePackage)
                                                    && reporter.isAvailable()) {
                                                Intent bindIntent = new Intent(intent);
                                                try {
                                                    // Flag 1 is Context.BIND_AUTO_CREATE. The result
                                                    // only decides the log text, and a RuntimeException
                                                    // from binding is logged without stopping the
                                                    // first-open work.
                                                    boolean bound = com.google.android.gms.common.stats.ConnectionTracker.getInstance().bindService(reporter.service.getContext(), bindIntent, connection, 1);
                                                    reporter.service.getLogger().getVerboseLogger()
                                                            .logWithArg("Install Referrer Service is",
                                                            true != bound ? "not available" : "available");
                                                } catch (RuntimeException e) {
                                                    reporter.service.getLogger().getErrorLogger()
                                                            .logWithArg("Exception occurred while binding to Install Referrer Service",
                                                            e.getMessage());
                                                }
                                            } else {
                                                reporter.service.getLogger().warnLogger
                                                        .log("Play Store version 8.3.73 or higher required for Install Referrer");
                                            }
                                        }
                                    } else {
                                        reporter.service.getLogger().infoLogger
                                                .log("Play Service for fetching Install Referrer is unavailable on device");
                                    }
                                }
                            }
                        } else {
                            reporter.service.getLogger().debugInfoLogger.log("Install Referrer Reporter was called with invalid app package name");
                        }
                        getThreadGuard().checkOnWorker();
                        ensureStarted();
                        // The 0 defaults stand unless the package checks below raise them. "_c",
                        // "_r" and "_et" are always 1.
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
                        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                        counterDb.checkOnWorkerThread();
                        counterDb.checkInitialized();
                        // The counter is read before "_f" is processed, and "_pfo" is added only
                        // when the count is not negative.
                        long firstOpenCount = counterDb.queryCounter(appId, "first_open_count");
                        if (core.getContext().getPackageManager() == null) {
                            getLogger().getErrorLogger()
                                    .logWithArg("PackageManager is null, first open report might be inaccurate. appId",
                                    com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId));
                        } else {
                            PackageInfo info;
                            try {
                                info = com.google.android.gms.common.wrappers.Wrappers.packageManager(core.getContext()).getPackageInfo(appId, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                getLogger().getErrorLogger()
                                        .logWithTwoArgs("Package info is null, first open report might be inaccurate. appId",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                                info = null;
                            }
                            if (info != null) {
                                long firstInstallTime = info.firstInstallTime;
                                if (firstInstallTime != 0L) {
                                    int firstInstall;
                                    // A first-install time that differs from the last-update time
                                    // means the package was updated after install. In that case
                                    // "_uwa" becomes 1 (with the flag on, only when the counter is
                                    // 0) and "_fi" becomes 0. Equal times give "_fi" 1. A
                                    // first-install time of 0 sets neither.
                                    if (firstInstallTime != info.lastUpdateTime) {
                                        if (getAppSettings().isEnabled(null, Flags.UWA_FOR_FIRST_OPEN_ONLY)) {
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
                                applicationInfo = com.google.android.gms.common.wrappers.Wrappers.packageManager(core.getContext()).getApplicationInfo(appId, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                getLogger().getErrorLogger()
                                        .logWithTwoArgs("Application info is null, first open report might be inaccurate. appId",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 0x80 is
                                // FLAG_UPDATED_SYSTEM_APP, so "_sys" and "_sysu" mirror those two
                                // package flags.
                                if ((applicationInfo.flags & 1) != 0) {
                                    bundle.putLong("_sys", 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0) {
                                    bundle.putLong("_sysu", 1L);
                                }
                            }
                        }
                        if (firstOpenCount >= 0L) {
                            bundle.putLong("_pfo", firstOpenCount);
                        }
                        processEvent(new BundleCodec("_f", new EventParams(bundle), "auto", timestamp), metadata);
                    } else {
                        // The appType 1 path sets "_fvt" with the same hour rounding and logs "_v"
                        // with only the basic params. No install referrer or package checks run on
                        // this path.
                        setUserProperty(new UserAttributeParcel("_fvt", timestamp, Long.valueOf(nextHour), "auto"), metadata);
                        getThreadGuard().checkOnWorker();
                        ensureStarted();
                        Bundle bundle = new Bundle();
                        bundle.putLong("_c", 1L);
                        bundle.putLong("_r", 1L);
                        bundle.putLong("_et", 1L);
                        if (metadata.reportDac) {
                            bundle.putLong("_dac", 1L);
                        }
                        processEvent(new BundleCodec("_v", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                    // "_e" with "_fr" 1 is logged after "_f" or "_v" unless the skip flag is on
                    // for the app.
                    if (!getAppSettings().isEnabled(metadata.packageName, Flags.SKIP_FIRST_ENGAGEMENT)) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("_et", 1L);
                        bundle.putLong("_fr", 1L);
                        processEvent(new BundleCodec("_e", new EventParams(bundle), "auto", timestamp), metadata);
                    }
                } else if (metadata.sendCdEvent) {
                    Bundle bundle = new Bundle();
                    processEvent(new BundleCodec("_cd", new EventParams(bundle), "auto", timestamp), metadata);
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
     * Stores a conditional user property through a copy, leaving the caller's object unchanged. If
     * the stored property with the same name is already active, the copy inherits its origin,
     * timing, trigger and triggered event, stays active and keeps the stored set time. If the copy
     * has no trigger event name, it becomes active at once at its creation time and logs its
     * triggered event. Otherwise it is saved inactive, and processEvent activates it when the
     * trigger event arrives.
     */
    public final void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        Objects.requireNonNull(property, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(property.appId);
        Objects.requireNonNull(property.origin, "null reference");
        Objects.requireNonNull(property.userProperty, "null reference");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(property.userProperty.name);
        getThreadGuard().checkOnWorker();
        ensureStarted();
        if (!isUploadable(metadata)) {
            return;
        }
        if (!metadata.measurementEnabled) {
            getOrCreateAppRecord(metadata);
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
            // A different origin only causes a warning. For an active stored property, the stored
            // origin then replaces the incoming one.
            if (existing != null && !existing.origin.equals(copy.origin)) {
                getLogger().warnLogger
                        .logWithThreeArgs("Updating a conditional user property with different origin. name, origin, origin (from DB)",
                        core.names.formatUserProperty(copy.userProperty.name), copy.origin, existing.origin);
            }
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
            if (copy.active) {
                UserAttributeParcel attribute = copy.userProperty;
                String propertyAppId = copy.appId;
                Objects.requireNonNull(propertyAppId, "null reference");
                String origin = copy.origin;
                String name = attribute.name;
                long setTimestamp = attribute.timestamp;
                Object value = attribute.getValue();
                Objects.requireNonNull(value, "null reference");
                UserPropertyRecord record = new UserPropertyRecord(propertyAppId, origin, name, setTimestamp, value);
                EventDatabase attributeDb = this.database;
                requireInitialized(attributeDb);
                // When upsertUserAttribute refuses the value, only an error is logged. The
                // conditional property row is still upserted below.
                if (attributeDb.upsertUserAttribute(record)) {
                    getLogger().verboseLogger.logWithThreeArgs("User property updated immediately", copy.appId, core.names.formatUserProperty(record.name), record.value);
                } else {
                    getLogger().errorLogger
                            .logWithThreeArgs("(2)Too many active user properties, ignoring",
                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(copy.appId), core.names.formatUserProperty(record.name),
                            record.value);
                }
                // The triggered event is logged only for a property activated by this call, not
                // for one that inherited an earlier activation.
                if (activatedNow != 0) {
                    BundleCodec triggeredEvent = copy.triggeredEvent;
                    if (triggeredEvent != null) {
                        long creationTimestamp = copy.creationTimestamp;
                        logEvent(new BundleCodec(triggeredEvent, creationTimestamp), metadata);
                    }
                }
            }
            EventDatabase propertyDb = this.database;
            requireInitialized(propertyDb);
            if (propertyDb.upsertConditionalProperty(copy)) {
                getLogger().verboseLogger.logWithThreeArgs("Conditional property added", copy.appId, core.names.formatUserProperty(copy.userProperty.name), copy.userProperty.getValue());
            } else {
                getLogger().errorLogger
                        .logWithThreeArgs("Too many conditional properties, ignoring",
                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(copy.appId), core.names.formatUserProperty(copy.userProperty.name),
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
     * The cache entry is set before the database write and stays even when the write logs an
     * error. With conflict mode 5, a row already present for the app is replaced instead of
     * failing the insert.
     */
    public final void storeConsentSettings(String appId, AppFieldSet settings) {
        getThreadGuard().checkOnWorker();
        ensureStarted();
        appFieldsByPackage.put(appId, settings);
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
                db.owner.getLogger().errorLogger
                        .logWithArg("Failed to insert/update consent setting (got -1). appId",
                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId));
            }
            return;
        } catch (SQLiteException e) {
            db.owner.getLogger().errorLogger
                    .logWithTwoArgs("Error storing consent setting. appId, error",
                    com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
            return;
        }
    }

    /**
     * Returns the cached settings, or reads the consent_settings row for the app. With no row, the
     * state "G1" is parsed. Either result is then passed to storeConsentSettings, so the first
     * read for an unknown app both caches it and writes a row. A SQLiteException from the query is
     * logged and rethrown.
     */
    public final AppFieldSet getConsentSettings(String appId) {
        getThreadGuard().checkOnWorker();
        ensureStarted();
        AppFieldSet settings = appFieldsByPackage.get(appId);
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
                // The labelled blocks route the two outcomes: no row breaks to the default below,
                // and a row breaks past it. The cursor is closed on both paths, and on exceptions
                // through the outer handler.
                notFound: {
                    try {
                        try {
                            cursor = sqLiteDatabase.rawQuery("select consent_state from consent_settings where app_id=? limit 1;",
                                    args);
                            if (!cursor.moveToFirst()) {
                                break notFound;
                            }
                            state = cursor.getString(0);
                        } catch (SQLiteException e) {
                            db.owner.getLogger().errorLogger
                                    .logWithTwoArgs("Database error",
                                    "select consent_state from consent_settings where app_id=? limit 1;", e);
                            throw e;
                        }
                    } catch (Throwable e) {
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
            settings = AppFieldSet.parse(state);
            storeConsentSettings(appId, settings);
        }
        return settings;
    }


    /**
     * Runs one upload pass on the worker thread. It either sends one batch of queued bundles for
     * the next app id with pending data or, when no app has any, refreshes one expired config. The
     * finally block below clears uploadInProgress and calls stopUploading even on the early
     * returns.
     */
    public final void uploadEvents() {
        try {
            getThreadGuard().checkOnWorker();
            ensureStarted();
            uploadInProgress = true;
            try {
                Objects.requireNonNull(core);
                // The upload runs here only once the client has decided not to use the service.
                // null and true both return before any work, and the finally block still clears
                // the busy flag.
                Boolean serviceDecision = core.getServiceClient().useService;
                if (serviceDecision == null) {
                    getLogger().warnLogger.log("Upload data called on the client side before use of service was decided");
                    return;
                }
                if (serviceDecision) {
                    getLogger().errorLogger.log("Upload called in the client side when service should be used");
                    return;
                }
                // During a throttling backoff, scheduleUpload either keeps uploads suspended or
                // clears the backoff once the hour has passed.
                if (backoffTime > 0L) {
                    scheduleUpload();
                    return;
                }
                getThreadGuard().checkOnWorker();
                // A non-null list means the previous upload has not reported back, so no second
                // batch is built.
                if (pendingIds != null) {
                    getLogger().debugLogger.log("Uploading requested multiple times");
                    return;
                }
                com.google.android.gms.measurement.internal.NetworkState connectivity = networkState;
                requireInitialized(connectivity);
                if (!connectivity.isConnected()) {
                    getLogger().debugLogger.log("Network not connected, ignoring upload request");
                    scheduleUpload();
                    return;
                }
                long now = getClock().currentTimeMillis();
                int maxPasses = getAppSettings().getInt(null, Flags.UPLOAD_MAX_PASSES);
                getAppSettings();
                // Example: now 1000000 with a window of 300000 passes 700000 to processEventBundle
                // on every pass.
                long cutoff = now - Flags.UPLOAD_PROCESSING_WINDOW.get(null).longValue();
                // Each pass folds one batch of raw events into a queue bundle. The loop stops
                // after maxPasses passes or at the first pass that finds nothing. For example,
                // with 3 passes at most three bundles are built per call.
                for (int i = 0; i < maxPasses && processEventBundle(null, cutoff); i++) {
                }

                long lastAttempt = adIdProvider.lastUploadAttempt.get();
                if (lastAttempt != 0L) {
                    getLogger().verboseLogger.logWithArg("Uploading events. Elapsed time since last upload attempt (ms)",
                            Math.abs(now - lastAttempt));
                }

                EventDatabase eventDb = this.database;
                requireInitialized(eventDb);
                String appId = eventDb.getNextAppIdToUpload();
                if (!TextUtils.isEmpty(appId)) {
                    // Captured only while it is -1, and reset to -1 in the branch below when no
                    // app has queued bundles. Later calls reuse the value taken here.
                    if (maxRawEventRowId == -1L) {
                        EventDatabase rawEventsDb = this.database;
                        requireInitialized(rawEventsDb);
                        long lastRowId = -1L;
                        Cursor cursor = null;
                        try {
                            cursor = rawEventsDb.getDatabase()
                                    .rawQuery("select rowid from raw_events order by rowid desc limit 1;", null);
                            if (cursor.moveToFirst()) {
                                lastRowId = cursor.getLong(0);
                            }
                        } catch (SQLiteException e) {
                            rawEventsDb.host
                                    .getLogger().errorLogger.logWithArg("Error querying raw events", e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        maxRawEventRowId = lastRowId;
                    }

                    int maxRows = getAppSettings().getInt(appId, Flags.MAX_BUNDLES_PER_BATCH);
                    // A negative size setting becomes 0, and the checks below reject 0 as well as
                    // a non-positive row limit with IllegalArgumentException.
                    int maxBytes = Math.max(0, getAppSettings().getInt(appId, Flags.MAX_BATCH_SIZE));
                    EventDatabase queueDb = this.database;
                    requireInitialized(queueDb);
                    queueDb.checkOnWorkerThread();
                    queueDb.checkInitialized();
                    Preconditions.checkArgument(maxRows > 0);
                    Preconditions.checkArgument(maxBytes > 0);
                    Preconditions.checkNotEmpty(appId);

                    List<Pair<EventBundle, Long>> bundles;
                    Cursor queueCursor = null;
                    try {
                        queueCursor = queueDb.getDatabase().query("queue",
                                new String[]{"rowid", "data", "retry_count"}, "app_id=?",
                                new String[]{appId}, null, null, "rowid", String.valueOf(maxRows));
                        if (!queueCursor.moveToFirst()) {
                            bundles = Collections.emptyList();
                        } else {
                            ArrayList<Pair<EventBundle, Long>> loaded = new ArrayList<>();
                            int totalSize = 0;
                            do {
                                long rowId = queueCursor.getLong(0);
                                byte[] data;
                                try {
                                    byte[] compressed = queueCursor.getBlob(1);
                                    com.google.android.gms.measurement.internal.ProtoUtils serializer = queueDb.processor.protoUtils;
                                    requireInitialized(serializer);
                                    try {
                                        ByteArrayInputStream input = new ByteArrayInputStream(compressed);
                                        GZIPInputStream gzipInput = new GZIPInputStream(input);
                                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = gzipInput.read(buffer);
                                            if (read <= 0) {
                                                break;
                                            }
                                            output.write(buffer, 0, read);
                                        }
                                        gzipInput.close();
                                        input.close();
                                        data = output.toByteArray();
                                    } catch (IOException e) {
                                        serializer.core
                                                .getLogger().getErrorLogger().logWithArg("Failed to ungzip content", e);
                                        throw e;
                                    }
                                } catch (IOException e) {
                                    queueDb.host
                                            .getLogger().getErrorLogger()
                                            .logWithTwoArgs("Failed to unzip queued bundle. appId",
                                                    com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                                    // Rows that cannot be unzipped or parsed are skipped but not
                                    // listed in rowIds, so they stay in the queue. The continue
                                    // jumps to the loop condition, which still advances the
                                    // cursor.
                                    continue;
                                }
                                // Stop before the batch would exceed its size limit; the first bundle is always taken.
                                if (!loaded.isEmpty() && data.length + totalSize > maxBytes) {
                                    break;
                                }
                                BundleBuilder builder;
                                try {
                                    builder = com.google.android.gms.measurement.internal.ProtoUtils
                                            .mergeFrom(EventBundle.newBuilder(), data);
                                } catch (IOException e) {
                                    queueDb.host
                                            .getLogger().getErrorLogger()
                                            .logWithTwoArgs("Failed to merge queued bundle. appId",
                                                    com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                                    continue;
                                }
                                if (!queueCursor.isNull(2)) {
                                    // The stored retry count travels inside the bundle, so the
                                    // server receives how many times it was retried.
                                    builder.setRetryCount(queueCursor.getInt(2));
                                }
                                // Example: with maxBytes 1000 and bundles of 600, 300 and 200
                                // bytes, the first two are taken (900) and the third would reach
                                // 1100, so it stops. A first bundle of 1500 is taken alone, and
                                // the loop condition then ends the batch.
                                totalSize += data.length;
                                loaded.add(Pair.create(builder.build(), Long.valueOf(rowId)));
                            } while (queueCursor.moveToNext() && totalSize <= maxBytes);
                            bundles = loaded;
                        }
                    } catch (SQLiteException e) {
                        queueDb.host
                                .getLogger().getErrorLogger()
                                .logWithTwoArgs("Error querying bundles. appId",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                        bundles = Collections.emptyList();
                    } finally {
                        if (queueCursor != null) {
                            queueCursor.close();
                        }
                    }

                    if (!bundles.isEmpty()) {
                        // Grouping is applied only with analytics storage granted. Example:
                        // grouping ids "", "a", "a", "b" keep the first three bundles. Bundles
                        // with an empty id stay until the first bundle whose id differs from the
                        // first non-empty one.
                        if (getConsentSettings(appId).isAnalyticsStorageGranted()) {
                            // Only bundles sharing the first non-empty grouping id are sent together.
                            String groupingId = null;
                            for (Pair<EventBundle, Long> entry : bundles) {
                                EventBundle bundle = entry.first;
                                if (!TextUtils.isEmpty(bundle.getGroupingId())) {
                                    groupingId = bundle.getGroupingId();
                                    break;
                                }
                            }
                            if (groupingId != null) {
                                for (int i = 0; i < bundles.size(); i++) {
                                    EventBundle bundle = bundles.get(i).first;
                                    if (!TextUtils.isEmpty(bundle.getGroupingId())
                                            && !bundle.getGroupingId().equals(groupingId)) {
                                        bundles = bundles.subList(0, i);
                                        break;
                                    }
                                }
                            }
                        }

                        BundleBatchBuilder batch = BundleBatch.newBuilder();
                        int size = bundles.size();
                        ArrayList<Long> rowIds = new ArrayList<>(bundles.size());
                        // Identifiers are kept only when the id collection setting is on and
                        // analytics storage is granted. Analytics and ad fields are cleared
                        // separately, each by its own consent.
                        boolean keepIds = getAppSettings().isIdCollectionEnabled(appId)
                                && getConsentSettings(appId).isAnalyticsStorageGranted();
                        boolean analyticsGranted = getConsentSettings(appId).isAnalyticsStorageGranted();
                        boolean adStorageGranted = getConsentSettings(appId).isAdStorageGranted();
                        for (int i = 0; i < size; i++) {
                            BundleBuilder builder = bundles.get(i).first.toBuilder();
                            rowIds.add(bundles.get(i).second);
                            getAppSettings().getClientVersion();
                            // Each bundle's upload fields are reset and then stamped with this
                            // pass's time, so a retried bundle carries the time of the new
                            // attempt.
                            builder.resetUploadFields();
                            builder.setUploadTimestamp(now);
                            Objects.requireNonNull(core);
                            builder.setServiceUpload(false);
                            if (!keepIds) {
                                builder.clearIdentifiers();
                            }
                            if (!analyticsGranted) {
                                builder.clearAnalyticsFields();
                                builder.clearSessionData();
                            }
                            if (!adStorageGranted) {
                                builder.clearAdFields();
                            }
                            // The hash is taken over the bundle as built before setBundleHash, so
                            // the hash field is not part of its own input.
                            if (getAppSettings().getBoolean(appId, Flags.ADD_BUNDLE_HASH)) {
                                byte[] bundleBytes = builder.build().toByteArray();
                                com.google.android.gms.measurement.internal.ProtoUtils hasher = this.protoUtils;
                                requireInitialized(hasher);
                                builder.setBundleHash(hasher.md5Hash(bundleBytes));
                            }
                            batch.addBundle(builder);
                        }

                        String batchDump;
                        // The readable dump is built only when verbose logging is on. Otherwise
                        // null is logged in its place.
                        if (Log.isLoggable(getLogger().getTag(), Log.VERBOSE)) {
                            com.google.android.gms.measurement.internal.ProtoUtils printer = this.protoUtils;
                            requireInitialized(printer);
                            batchDump = printer.toLogString(batch.build());
                        } else {
                            batchDump = null;
                        }
                        requireInitialized(this.protoUtils);
                        byte[] payload = batch.build().toByteArray();
                        getAppSettings();
                        String uploadUrl = Flags.UPLOAD_URL.get(null);
                        try {
                            URL url = new URL(uploadUrl);
                            // Cannot fail here, since the batch was built from a non-empty bundle
                            // list.
                            Preconditions.checkArgument(!rowIds.isEmpty());
                            // An existing value is only reported and kept. Otherwise the ids of
                            // this batch become the rows that onUploadComplete will delete or
                            // retry.
                            if (pendingIds != null) {
                                getLogger().getErrorLogger()
                                        .log("Set uploading progress before finishing the previous upload");
                            } else {
                                pendingIds = new ArrayList<>(rowIds);
                            }
                            adIdProvider.lastUploadStart.set(now);
                            String firstAppId = size > 0 ? batch.getFirstBundle().getAppId() : "?";
                            getLogger().getVerboseLogger()
                                    .logWithThreeArgs("Uploading data. app, uncompressed size, data", firstAppId,
                                            payload.length, batchDump);
                            // Stays true until onUploadComplete, so stopUploading holds back
                            // pending tasks while the request is on the network thread.
                            isUploading = true;
                            com.google.android.gms.measurement.internal.NetworkState uploader = networkState;
                            requireInitialized(uploader);
                            UploadTasks.UploadCallback callback = new UploadTasks.UploadCallback(this, appId);
                            uploader.checkThread();
                            uploader.checkInitialized();
                            Preconditions.checkNotNull(url);
                            Preconditions.checkNotNull(payload);
                            Preconditions.checkNotNull(callback);
                            uploader.core.getWorker()
                                    .postToNetwork(new NetworkUploadTask(uploader, appId, url, payload, null, callback));
                        } catch (MalformedURLException e) {
                            getLogger().getErrorLogger()
                                    .logWithTwoArgs("Failed to parse upload URL. Not uploading. appId",
                                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), uploadUrl);
                        }
                    }
                } else {
                    // With no queued bundles, one stale config is refreshed instead. The app
                    // chosen has pending raw events, was fetched before now minus the config TTL,
                    // and has the earliest failed fetch time.
                    maxRawEventRowId = -1L;
                    EventDatabase configDb = this.database;
                    requireInitialized(configDb);
                    getAppSettings();
                    long staleBefore = now - AppSettings.getConfigTtl();
                    configDb.checkOnWorkerThread();
                    configDb.checkInitialized();
                    String staleAppId = null;
                    Cursor cursor = null;
                    try {
                        cursor = configDb.getDatabase()
                                .rawQuery("select app_id from apps where app_id in (select distinct app_id from raw_events) and config_fetched_time < ? order by failed_config_fetch_time limit 1;",
                                        new String[]{String.valueOf(staleBefore)});
                        if (!cursor.moveToFirst()) {
                            configDb.host
                                    .getLogger().debugLogger.log("No expired configs for apps with pending events");
                        } else {
                            staleAppId = cursor.getString(0);
                        }
                    } catch (SQLiteException e) {
                        configDb.host
                                .getLogger().errorLogger.logWithArg("Error selecting expired configs", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (!TextUtils.isEmpty(staleAppId)) {
                        EventDatabase appDb = this.database;
                        requireInitialized(appDb);
                        AppRecord app = appDb.getApp(staleAppId);
                        if (app != null) {
                            fetchConfig(app);
                        }
                    }
                }
            } finally {
                uploadInProgress = false;
                stopUploading();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one, leaves unchanged through rethrow, which
            // needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Day number for the daily counters, shifted by a random per-install offset between 1 and
     * 86400000 ms that is kept in dayOffset. Example: now 172800000 with offset 43200000 gives
     * 216000000 / 86400000 = 2 after integer division. The offset is drawn once, when the stored
     * value is still 0.
     */
    public final long getCurrentDayIndex() {
        long now = getClock().currentTimeMillis();
        AdIdProvider midnightHelper = this.adIdProvider;
        midnightHelper.checkInitialized();
        midnightHelper.checkOnWorkerThread();
        long offset = midnightHelper.dayOffset.get();
        if (offset == 0L) {
            offset = midnightHelper.host
                    .getUtils().getSecureRandom().nextInt(86400000) + 1L;
            midnightHelper.dayOffset.set(offset);
        }
        return (now + offset) / 1000L / 60L / 60L / 24L;
    }

    /**
     * True when at least one usable id is present. Example: an empty primary id with a non-empty
     * admob id gives true. While the flag is on, an alternate id alone is enough too.
     */
    public final boolean isUploadable(AppMetadata appMetadata) {
        FlagRegistry.ensureLoaded();
        AppSettings settings = getAppSettings();
        if (settings.getBoolean(appMetadata.appId, Flags.CHECK_ALTERNATE_APP_ID)) {
            return !TextUtils.isEmpty(appMetadata.primaryAppId) || !TextUtils.isEmpty(appMetadata.alternateAppId) || !TextUtils.isEmpty(appMetadata.admobAppId);
        }
        return !TextUtils.isEmpty(appMetadata.primaryAppId) || !TextUtils.isEmpty(appMetadata.admobAppId);
    }

    /**
     * Adds the positive "_et" of the "_e" event to the target's "_et". When the target has no
     * positive value, the engagement value is used alone. The engagement event is then marked with
     * "_fr" 1. Example: 300 into a target with 200 gives 500. An engagement event without a
     * positive integer duration changes nothing.
     */
    public final void mergeEngagementTime(EventProtoBuilder engagementEvent, EventProtoBuilder targetEvent) {
        Preconditions.checkArgument("_e".equals(engagementEvent.getName()));
        requireInitialized(protoUtils);
        EventParam durationEntry = com.google.android.gms.measurement.internal.ProtoUtils.findParam(engagementEvent.getParams(), "_et");
        if (durationEntry != null && durationEntry.hasIntValue() && durationEntry.getIntValue() > 0L) {
            long duration = durationEntry.getIntValue();
            requireInitialized(protoUtils);
            EventParam existingDuration = com.google.android.gms.measurement.internal.ProtoUtils.findParam(targetEvent.getParams(), "_et");
            long totalDuration = existingDuration != null && existingDuration.getIntValue() > 0L
                    ? duration + existingDuration.getIntValue() : duration;
            requireInitialized(protoUtils);
            com.google.android.gms.measurement.internal.ProtoUtils.setParam(targetEvent, "_et", totalDuration);
            requireInitialized(protoUtils);
            com.google.android.gms.measurement.internal.ProtoUtils.setParam(engagementEvent, "_fr", 1L);
        }
    }


    /**
     * Stores one event as a raw_events row within a transaction. Blocked events are dropped, with
     * an error event or a config refresh. Purchases update per-currency lifetime value properties,
     * and the daily total, public and error limits may drop the event. Older raw events above the
     * stored limit are pruned, the event's aggregate row is updated, app metadata is saved as a
     * raw_events_metadata row keyed by its hash, and the event row is inserted with a realtime
     * flag. scheduleUpload and the timing log run only when no earlier return is taken.
     */
    public final void logEvent(BundleCodec event, AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        long nanoTime = System.nanoTime();
        getThreadGuard().checkOnWorker();
        ensureStarted();
        String appId = appMetadata.appId;
        requireInitialized(this.protoUtils);
        if (!com.google.android.gms.measurement.internal.ProtoUtils.hasAppId(event, appMetadata)) {
            return;
        }
        if (!appMetadata.measurementEnabled) {
            getOrCreateAppRecord(appMetadata);
            return;
        }
        requireInitialized(this.uploadConfig);
        // For a blocked event: unless the app is on the internal or the public blacklist, an error
        // 11 naming the event is reported (except for "_err" events). For a blacklisted app, the
        // config is refetched when it is older than CONFIG_REFRESH_INTERVAL.
        if (this.uploadConfig.isEventFiltered(appId, event.name)) {
            getLogger().getWarnLogger().logWithTwoArgs("Dropping blocked event. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), this.core.getNames().formatEvent(event.name));
            requireInitialized(this.uploadConfig);
            if (!this.uploadConfig.isInternalBlacklisted(appId)) {
                requireInitialized(this.uploadConfig);
                if (!this.uploadConfig.isPublicBlacklisted(appId)) {
                    if (!"_err".equals(event.name)) {
                        getUtils().reportError(this.callback, appId, 11, "_ev", event.name, 0);
                    }
                    return;
                }
            }
            requireInitialized(this.database);
            AppRecord appRecord = this.database.getApp(appId);
            if (appRecord != null) {
                // The later of the last fetch and the last failure counts, so a recent failure
                // also holds back another fetch.
                long lastConfigTime = Math.max(appRecord.getConfigFetchedTime(), appRecord.getConfigFailedTime());
                long abs = Math.abs(getClock().currentTimeMillis() - lastConfigTime);
                getAppSettings();
                if (abs > Flags.CONFIG_REFRESH_INTERVAL.get(null).longValue()) {
                    getLogger().getInfoLogger().log("Fetching config for blocked app");
                    fetchConfig(appRecord);
                }
            }
            return;
        }
        EventBuilder eventBuilder = EventBuilder.fromEvent(event);
        // Params are trimmed to the app's limit before counting, so array items beyond it add
        // nothing to the counts below.
        getUtils().trimParams(eventBuilder, getAppSettings().getMaxEventParams(appId));
        BundleCodec loggedEvent = eventBuilder.build();
        if (Log.isLoggable(getLogger().getTag(), Log.VERBOSE)) {
            getLogger().getVerboseLogger().logWithArg("Logging event", this.core.getNames().formatLoggedEvent(loggedEvent));
        }
        requireInitialized(this.database);
        this.database.beginTransaction();
        try {
            getOrCreateAppRecord(appMetadata);
            FeatureToggle.ensureLoaded();
            // "_lair" is deleted on every logged event while the keep flag is off and the delete
            // flag is on.
            if (!getAppSettings().isEnabled((String) null, Flags.KEEP_LAIR_ATTRIBUTE) && getAppSettings().isEnabled((String) null, Flags.DELETE_LAIR_ATTRIBUTE)) {
                requireInitialized(this.database);
                this.database.deleteUserAttribute(appMetadata.appId, "_lair");
            }
            boolean equals = "ecommerce_purchase".equals(loggedEvent.name);
            boolean isPurchase = equals;
            // "ecommerce_purchase", "purchase" and "refund" take their amount from the value param
            // in micros. "_iap" uses the long value as it is.
            if (equals || "purchase".equals(loggedEvent.name) || "refund".equals(loggedEvent.name)) {
                isPurchase = true;
            }
            if ("_iap".equals(loggedEvent.name) || isPurchase) {
                String currency = loggedEvent.params.getString("currency");
                long amount;
                if (isPurchase) {
                    // Example: a value of 9.99 gives 9990000 micros, and a refund of it becomes
                    // -9990000. A double value of exactly 0 falls back to the long value times one
                    // million.
                    double microsValue = loggedEvent.params.getDoubleValue() * 1E06;
                    if (microsValue == 0.0) {
                        microsValue = loggedEvent.params.getLongValue().longValue() * 1E06;
                    }
                    // the value must fit into a long
                    if (!(microsValue <= 9.223372036854776E18) || !(microsValue >= -9.223372036854776E18)) {
                        // The comparisons are negated, so NaN fails both and is also rejected
                        // here.
                        getLogger().getWarnLogger().logWithTwoArgs("Data lost. Currency value is too big. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), microsValue);
                        requireInitialized(this.database);
                        this.database.setTransactionSuccessful();
                        // The transaction is committed without storing this event, so earlier
                        // writes in this call stay.
                        return;
                    }
                    amount = Math.round(microsValue);
                    if ("refund".equals(loggedEvent.name)) {
                        amount = -amount;
                    }
                } else {
                    amount = loggedEvent.params.getLongValue();
                }
                if (!TextUtils.isEmpty(currency)) {
                    String upperCase = currency.toUpperCase(Locale.US);
                    // Only three letters A to Z after upper-casing count. "usd" becomes the
                    // property "_ltv_USD", while "us1" is ignored and no lifetime value is kept.
                    if (upperCase.matches("[A-Z]{3}")) {
                        String valueOf = String.valueOf("_ltv_");
                        String valueOf2 = String.valueOf(upperCase);
                        String concat = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                        requireInitialized(this.database);
                        UserPropertyRecord existing = this.database.getUserAttribute(appId, concat);
                        // A new currency, or a stored value that is not a Long, first prunes
                        // "_ltv_" entries so the newest MAX-1 remain, then inserts the amount as a
                        // fresh total. Example: with a maximum of 3, offset 2 and limit 10 delete
                        // the entries ranked 3 to 12 by set time.
                        if (existing == null || !(existing.value instanceof Long)) {
                            requireInitialized(this.database);
                            int keptCurrencies = getAppSettings().getInt(appId, Flags.MAX_CURRENCIES_TRACKED) - 1;
                            Preconditions.checkNotEmpty(appId);
                            this.database.assertOnWorkerThread();
                            this.database.assertInitialized();
                            try {
                                this.database.getWritableDatabase().execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);", new String[]{appId, appId, String.valueOf(keptCurrencies)});
                            } catch (SQLiteException e) {
                                this.database.host.getLogger().getErrorLogger().logWithTwoArgs("Error pruning currencies. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e);
                            }
                            UserPropertyRecord newRecord = new UserPropertyRecord(appId, loggedEvent.origin, concat, getClock().currentTimeMillis(), Long.valueOf(amount));
                            requireInitialized(this.database);
                            if (!this.database.insertUserAttribute(newRecord)) {
                                getLogger().getErrorLogger().logWithThreeArgs("Too many unique user properties are set. Ignoring user property. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), this.core.getNames().formatUserProperty(newRecord.name), newRecord.value);
                                getUtils().reportError(this.callback, appId, 9, null, null, 0);
                            }
                        } else {
                            // An existing Long total is increased. Example: 5000000 plus 2000000
                            // stores 7000000, and a refund lowers it.
                            UserPropertyRecord updatedRecord = new UserPropertyRecord(appId, loggedEvent.origin, concat, getClock().currentTimeMillis(), Long.valueOf(amount + ((Long) existing.value).longValue()));
                            requireInitialized(this.database);
                            if (!this.database.insertUserAttribute(updatedRecord)) {
                                getLogger().getErrorLogger().logWithThreeArgs("Too many unique user properties are set. Ignoring user property. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), this.core.getNames().formatUserProperty(updatedRecord.name), updatedRecord.value);
                                getUtils().reportError(this.callback, appId, 9, null, null, 0);
                            }
                        }
                    }
                }
            }
            boolean isPublicEvent = com.google.android.gms.measurement.internal.MeasurementUtils.isPublicName(loggedEvent.name);
            boolean isError = "_err".equals(loggedEvent.name);
            getUtils();
            EventParams params = loggedEvent.params;
            // Each array param adds its item count, and the event itself adds 1. Example: one
            // param holding three Parcelables plus two plain params gives an increment of 4.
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
            long eventCountIncrement = arrayParamCount + 1;
            requireInitialized(this.database);
            EventCounts counts = this.database.updateDailyCounts(getCurrentDayIndex(), appId, eventCountIncrement, true, isPublicEvent, false, isError, false);
            long eventCount = counts.eventCount;
            getAppSettings();
            // Example: with a limit of 100000, counts of 100001, 101001 and so on are logged, but
            // every excess event is dropped while the transaction still commits.
            long overLimit = eventCount - Flags.MAX_EVENTS_PER_DAY.get(null).intValue();
            if (overLimit > 0) {
                if (overLimit % 1000 == 1) {
                    getLogger().getErrorLogger().logWithTwoArgs("Data loss. Too many events logged. appId, count", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), Long.valueOf(counts.eventCount));
                }
                requireInitialized(this.database);
                this.database.setTransactionSuccessful();
                return;
            }
            if (isPublicEvent) {
                long publicEventCount = counts.publicEventCount;
                getAppSettings();
                long publicOverLimit = publicEventCount - Flags.MAX_PUBLIC_EVENTS_PER_DAY.get(null).intValue();
                if (publicOverLimit > 0) {
                    if (publicOverLimit % 1000 == 1) {
                        getLogger().getErrorLogger().logWithTwoArgs("Data loss. Too many public events logged. appId, count", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), Long.valueOf(counts.publicEventCount));
                    }
                    // Public events above their own daily limit also report error 16 with the
                    // event name.
                    getUtils().reportError(this.callback, appId, 16, "_ev", loggedEvent.name, 0);
                    requireInitialized(this.database);
                    this.database.setTransactionSuccessful();
                    return;
                }
            }
            if (isError) {
                // The error-event limit is clamped to 0 through 1000000, and only the first excess
                // error is logged.
                long errorOverLimit = counts.errorEventCount - Math.max(0, Math.min(1000000, getAppSettings().getInt(appMetadata.appId, Flags.MAX_ERROR_EVENTS_PER_DAY)));
                if (errorOverLimit > 0) {
                    if (errorOverLimit == 1) {
                        getLogger().getErrorLogger().logWithTwoArgs("Too many error events logged. appId, count", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), Long.valueOf(counts.errorEventCount));
                    }
                    requireInitialized(this.database);
                    this.database.setTransactionSuccessful();
                    return;
                }
            }
            Bundle bundle = loggedEvent.params.toBundle();
            getUtils().putValue(bundle, "_o", loggedEvent.origin);
            // For a debug-mode app, "_dbg" and "_r" are set to 1, and "_r" makes the event count
            // as real-time below.
            if (getUtils().isDebugModeApp(appId)) {
                getUtils().putValue(bundle, "_dbg", (Object) 1L);
                getUtils().putValue(bundle, "_r", (Object) 1L);
            }
            if ("_s".equals(loggedEvent.name)) {
                requireInitialized(this.database);
                // "_s" events carry the stored session number when it is a Long.
                UserPropertyRecord sessionNumber = this.database.getUserAttribute(appMetadata.appId, "_sno");
                if (sessionNumber != null && (sessionNumber.value instanceof Long)) {
                    getUtils().putValue(bundle, "_sno", sessionNumber.value);
                }
            }
            requireInitialized(this.database);
            Preconditions.checkNotEmpty(appId);
            this.database.assertOnWorkerThread();
            this.database.assertInitialized();
            long deletedCount;
            try {
                // Keeps the newest rows of the app by rowid and deletes the rest before this
                // insert. Example: with a limit of 1000, "limit -1 offset 1000" removes every row
                // after the 1000 newest. The limit is clamped to 0 through 1000000.
                deletedCount = this.database.getWritableDatabase().delete("raw_events", "rowid in (select rowid from raw_events where app_id=? order by rowid desc limit -1 offset ?)", new String[]{appId, String.valueOf(Math.max(0, Math.min(1000000, this.database.host.getSettings().getInt(appId, Flags.MAX_STORED_EVENTS))))});
            } catch (SQLiteException e2) {
                this.database.host.getLogger().getErrorLogger().logWithTwoArgs("Error deleting over the limit events. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e2);
                deletedCount = 0L;
            }
            if (deletedCount > 0) {
                getLogger().getWarnLogger().logWithTwoArgs("Data lost. Too many events stored on disk, deleted. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), Long.valueOf(deletedCount));
            }
            EventEntry entry = new EventEntry(this.core, loggedEvent.origin, appId, loggedEvent.name, loggedEvent.timestamp, 0L, bundle);
            requireInitialized(this.database);
            // A name with no aggregate row counts as new, and a public event is refused once the
            // app uses the maximum number of names. Otherwise the entry records the aggregate's
            // previous timestamp.
            EventRow eventRow = this.database.getEvent(appId, entry.name);
            EventRow updatedRow;
            if (eventRow == null) {
                requireInitialized(this.database);
                if (this.database.getEventNameCount(appId) >= getAppSettings().getMaxEventNames(appId) && isPublicEvent) {
                    getLogger().getErrorLogger().logWithThreeArgs("Too many event names used, ignoring event. appId, name, supported count", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), this.core.getNames().formatEvent(entry.name), Integer.valueOf(getAppSettings().getMaxEventNames(appId)));
                    getUtils().reportError(this.callback, appId, 8, null, null, 0);
                    return;
                }
                updatedRow = new EventRow(appId, entry.name, 0L, 0L, 0L, entry.timestamp, 0L, null, null, null, null);
            } else {
                entry = entry.withPreviousTimestamp(this.core, eventRow.lastEventTimestamp);
                updatedRow = eventRow.withEventTimestamp(entry.timestamp);
            }
            requireInitialized(this.database);
            this.database.updateEvent(updatedRow);
            getThreadGuard().checkOnWorker();
            ensureStarted();
            Preconditions.checkNotNull(entry);
            Preconditions.checkNotNull(appMetadata);
            Preconditions.checkNotEmpty(entry.appId);
            // The entry must belong to the same app as the metadata before the metadata is built
            // from it.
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
            if (appMetadata.appVersionInt != Integer.MIN_VALUE) {
                appInfo.setAppVersionInt((int) appMetadata.appVersionInt);
            }
            appInfo.setGmpVersion(appMetadata.gmpVersion);
            if (!TextUtils.isEmpty(appMetadata.appStore)) {
                appInfo.setAppStore(appMetadata.appStore);
            }
            String metadataAppId = appMetadata.appId;
            Preconditions.checkNotNull(metadataAppId);
            appInfo.setConsentSettings(getConsentSettings(metadataAppId).merge(AppFieldSet.fromString(appMetadata.consentSettings)).toSettingsString());
            ExperimentHelper.ensureLoaded();
            // With the flag on, the id fallback order is the gmp app id, then firebaseAppId, then
            // adMobAppId. With the flag off, adMobAppId is used only when the gmp app id is empty.
            if (getAppSettings().isEnabled(appMetadata.appId, Flags.APP_ID_FALLBACK)) {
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
            com.google.android.gms.measurement.internal.ProtoUtils utils = this.protoUtils;
            requireInitialized(utils);
            // Experiment ids come from override keys that start with "measurement.id.". Zero
            // values are skipped and non-numbers are logged and skipped. Collection stops once the
            // list reaches the maximum. Example: with a maximum of 2, values "5", "0", "7", "9"
            // give [5, 7].
            Map<String, String> flagValues = Flags.readOverrides(utils.engine.core.getContext());
            ArrayList<Integer> experimentIds;
            if (flagValues != null && flagValues.size() != 0) {
                experimentIds = new ArrayList<>();
                int maxExperimentIds = Flags.MAX_EXPERIMENT_IDS.get(null).intValue();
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
                        utils.core.getLogger().getWarnLogger().logWithArg("Too many experiment IDs. Number of IDs", experimentIds.size());
                    } catch (NumberFormatException e3) {
                        utils.core.getLogger().getWarnLogger().logWithArg("Experiment ID NumberFormatException", e3);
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
            AppFieldSet consentSetting = getConsentSettings(consentAppId).merge(AppFieldSet.fromString(appMetadata.consentSettings));
            // The ad id is set only when ad storage is allowed, the id is non-empty and the
            // metadata allows it. The limit-ad-tracking value is added only when present.
            if (consentSetting.isAdStorageAllowed()) {
                Pair adIdInfo = this.adIdProvider.getAdIdInfo(appMetadata.appId, consentSetting);
                if (!TextUtils.isEmpty((CharSequence) adIdInfo.first) && appMetadata.adIdAllowed) {
                    appInfo.setAdId((String) adIdInfo.first);
                    Object second = adIdInfo.second;
                    if (second != null) {
                        appInfo.setLimitAdTracking((Boolean) second);
                    }
                }
            }
            this.core.getSession().checkInitialized();
            appInfo.setDeviceModel(Build.MODEL);
            this.core.getSession().checkInitialized();
            appInfo.setOsVersion(Build.VERSION.RELEASE);
            appInfo.setTimezoneOffsetMinutes((int) this.core.getSession().getTimeZoneOffsetMinutes());
            appInfo.setLocale(this.core.getSession().getLocale());
            if (!getAppSettings().isEnabled((String) null, Flags.OMIT_APP_INSTANCE_TOKEN)) {
                appInfo.setAppInstanceToken(appMetadata.appInstanceToken);
            }
            if (this.core.isEnabled()) {
                appInfo.getAppId();
                if (!TextUtils.isEmpty(null)) {
                    appInfo.clearInstallationId();
                    throw null;
                }
            }
            requireInitialized(this.database);
            AppRecord appRecord = this.database.getApp(appMetadata.appId);
            // A missing record is created here with a fresh generated id and the metadata's
            // values, then stored.
            if (appRecord == null) {
                appRecord = new AppRecord(this.core, appMetadata.appId);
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
            // The device id hash is sent only when analytics storage is allowed and a hash is
            // stored.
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
            // Every stored user property of the app is copied into the metadata attached to this
            // event.
            List<UserPropertyRecord> userAttributes = this.database.getUserAttributes(appMetadata.appId);
            for (int i = 0; i < userAttributes.size(); i++) {
                UserPropertyBuilder propertyBuilder = UserProperty.newBuilder();
                propertyBuilder.setName(userAttributes.get(i).name);
                propertyBuilder.setTimestamp(userAttributes.get(i).timestamp);
                com.google.android.gms.measurement.internal.ProtoUtils propertyUtils = this.protoUtils;
                requireInitialized(propertyUtils);
                propertyUtils.setUserPropertyValue(propertyBuilder, userAttributes.get(i).value);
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
                com.google.android.gms.measurement.internal.ProtoUtils serializer = this.database.processor.protoUtils;
                requireInitialized(serializer);
                // The metadata bytes are hashed, and with conflict mode 4 (CONFLICT_IGNORE) an
                // identical fingerprint row is not written twice. Raw events refer to the metadata
                // only through this fingerprint.
                metadataFingerprint = serializer.md5Hash(metadata);
                ContentValues values = new ContentValues();
                values.put("app_id", builtInfo.getAppId());
                values.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
                values.put("metadata", metadata);
                try {
                    this.database.getWritableDatabase().insertWithOnConflict("raw_events_metadata", null, values, 4);
                } catch (SQLiteException e4) {
                    this.database.host.getLogger().getErrorLogger().logWithTwoArgs("Error storing raw event metadata. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(builtInfo.getAppId()), e4);
                    // Rethrown rather than swallowed. The IOException handler does not catch it,
                    // so it leaves the method and the transaction ends without success.
                    throw e4;
                }
                metadataStored = true;
            } catch (IOException e5) {
                getLogger().getErrorLogger().logWithTwoArgs("Data loss. Failed to insert raw event metadata. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appInfo.getAppId()), e5);
            }
            if (metadataStored) {
                requireInitialized(this.database);
                int realtime = 1;
                // The row is real-time when the event already has an "_r" param. Otherwise it is
                // real-time only when the config marks it as a conversion and today's real-time
                // count is below the daily limit.
                boolean hasRealtimeParam = false;
                Iterator<String> paramNames = entry.params.bundle.keySet().iterator();
                while (paramNames.hasNext()) {
                    if ("_r".equals(paramNames.next())) {
                        hasRealtimeParam = true;
                        break;
                    }
                }
                if (!hasRealtimeParam) {
                    requireInitialized(this.uploadConfig);
                    boolean realtimeEvent = this.uploadConfig.isConversionEvent(entry.appId, entry.name);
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
                com.google.android.gms.measurement.internal.ProtoUtils serializer = this.database.processor.protoUtils;
                requireInitialized(serializer);
                byte[] data = serializer.toEvent(entry).toByteArray();
                ContentValues values = new ContentValues();
                values.put("app_id", entry.appId);
                values.put("name", entry.name);
                values.put("timestamp", Long.valueOf(entry.timestamp));
                values.put("metadata_fingerprint", Long.valueOf(metadataFingerprint));
                values.put("data", data);
                values.put("realtime", Integer.valueOf(realtime));
                try {
                    if (this.database.getWritableDatabase().insert("raw_events", null, values) == -1L) {
                        this.database.host.getLogger().getErrorLogger().logWithArg("Failed to insert raw event (got -1). appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(entry.appId));
                    } else {
                        // A stored event ends any upload backoff, so the scheduleUpload call that
                        // follows computes a normal time.
                        backoffTime = 0L;
                    }
                } catch (SQLiteException e6) {
                    this.database.host.getLogger().getErrorLogger().logWithTwoArgs("Error storing raw event. appId", com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(entry.appId), e6);
                }
            }
            requireInitialized(this.database);
            this.database.setTransactionSuccessful();
        } finally {
            requireInitialized(this.database);
            this.database.endTransaction();
        }
        scheduleUpload();
        // Adding 500000 ns rounds to the nearest millisecond. For example, 1600000 ns logs 2 ms.
        getLogger().getVerboseLogger().logWithArg("Background event processing time, ms", (System.nanoTime() - nanoTime + 500000L) / 1000000L);
    }






    /**
     * Decides when the next upload should run, or cancels scheduling. An active one-hour backoff,
     * core.canUpload() being false, no stored data or a computed time of 0 each stop the receiver
     * and cancel the scheduler. Without a network, the connectivity receiver is registered and the
     * scheduler is cancelled. Otherwise the delay from now goes to an in-process timer when it is
     * short, and to a JobScheduler job on API 24 and later or an inexact repeating alarm below
     * that.
     */
    public final void scheduleUpload() {
        getThreadGuard().checkOnWorker();
        ensureStarted();

        if (this.backoffTime > 0L) {
            long abs = Math.abs(getClock().elapsedRealtime() - this.backoffTime);
            // Example: a backoff set at 1000000 ms and now at 2800000 leaves 1800000 ms, so
            // uploads stay suspended. At 4700000 the remainder is negative and the backoff is
            // cleared.
            long millis = 3600000L - abs;
            if (millis > 0L) {
                getLogger().debugLogger.logWithArg("Upload has been suspended. Will update scheduling later in approximately ms", Long.valueOf(millis));
                getNetworkReceiver().unregister();
                UploadManager scheduler = this.uploadManager;
                requireInitialized(scheduler);
                scheduler.cancel();
                return;
            }
            this.backoffTime = 0L;
        }
        if (!this.core.canUpload() || !hasStoredEvents()) {
            getLogger().debugLogger.log("Nothing to upload or uploading impossible");
            getNetworkReceiver().unregister();
            UploadManager scheduler = this.uploadManager;
            requireInitialized(scheduler);
            scheduler.cancel();
            return;
        }
        long currentTimeMillis = getClock().currentTimeMillis();
        getAppSettings();
        long max = Math.max(0L, Flags.UPLOAD_INTERVAL.get(null).longValue());
        EventDatabase evventsdatabase = this.database;
        requireInitialized(evventsdatabase);
        // Any raw event with realtime 1, or any queued bundle with has_realtime 1, selects the
        // real-time interval instead of the standard one.
        boolean lair = (evventsdatabase.queryCount("select count(1) > 0 from raw_events where realtime = 1", null) != 0L);
        if (!lair) {
            EventDatabase evventsdatabase2 = this.database;
            requireInitialized(evventsdatabase2);
            long j2 = evventsdatabase2.queryCount("select count(1) > 0 from queue where has_realtime = 1", null);
            lair = (j2 != 0L);
        }
        long j;
        if (lair) {
            // A debug app setting that is empty or ".none." counts as unset and uses the real-time
            // interval. Any other value uses the debug interval.
            String string = getAppSettings().getString("debug.firebase.analytics.app", "");
            if (TextUtils.isEmpty(string) || ".none.".equals(string)) {
                getAppSettings();
                j = Math.max(0L, Flags.REALTIME_UPLOAD_INTERVAL.get(null).longValue());
            } else {
                getAppSettings();
                j = Math.max(0L, Flags.DEBUG_UPLOAD_INTERVAL.get(null).longValue());
            }
        } else {
            getAppSettings();
            j = Math.max(0L, Flags.STANDARD_UPLOAD_INTERVAL.get(null).longValue());
        }
        long j3 = this.adIdProvider.uploadTimer.get();
        long j4 = this.adIdProvider.fetchTimer.get();
        EventDatabase database = this.database;
        requireInitialized(database);
        long queryLong = database.queryLong("select max(bundle_end_timestamp) from queue", null, 0L);
        EventDatabase evventsdatabase3 = this.database;
        requireInitialized(evventsdatabase3);
        long queryLong2 = evventsdatabase3.queryLong("select max(timestamp) from raw_events", null, 0L);
        // The newest of the queued bundle end times and the raw event times. 0 means no data,
        // which leaves the next time at 0 and cancels.
        long max2 = Math.max(queryLong, queryLong2);
        long j5 = 0L;
        if (max2 != 0L) {
            // Example: now 10000000 with newest 9000000 gives 9000000. A future timestamp is
            // mirrored into the past by the same distance. With an upload interval of 3600000, the
            // next time is 12600000.
            long abs2 = currentTimeMillis - Math.abs(max2 - currentTimeMillis);
            long abs3 = Math.abs(j3 - currentTimeMillis);
            long abs4 = currentTimeMillis - Math.abs(j4 - currentTimeMillis);
            // The later of the last upload time and the fetch time, each mirrored into the past
            // the same way. Real-time data uses the earlier of that and the newest data time, plus
            // the real-time interval.
            long max3 = Math.max(currentTimeMillis - abs3, abs4);
            j5 = max + abs2;
            if (lair && max3 > 0L) {
                j5 = Math.min(abs2, max3) + j;
            }
            com.google.android.gms.measurement.internal.ProtoUtils eventUtils = this.protoUtils;
            requireInitialized(eventUtils);
            // When isOutsideInterval rejects max3 for interval j, the next time is counted from max3 instead.
            if (!eventUtils.isOutsideInterval(max3, j)) {
                j5 = max3 + j;
            }
            // When the fetch timer is at least as late as the newest data, retry steps are added
            // with doubling sizes until the time passes it. If the retry count runs out, the
            // result is 0. Example: a start of 100, a target of 2500 and a step of 1000 give 1100,
            // then 3100, so the result is 3100.
            if (abs4 != 0L && abs4 >= abs2) {
                // Exponential backoff; no upload time once the retry count is used up
                int i3 = 0;
                while (true) {
                    getAppSettings();
                    if (i3 >= Math.min(20, Math.max(0, Flags.UPLOAD_RETRY_COUNT.get(null).intValue()))) {
                        j5 = 0L;
                        break;
                    }
                    getAppSettings();
                    // The shift is at most 19, since the count is clamped to 20, so the product
                    // stays a positive long for normal step sizes.
                    j5 += Math.max(0L, Flags.UPLOAD_RETRY_TIME.get(null).longValue()) * (1L << i3);
                    if (j5 > abs4) {
                        break;
                    }
                    i3++;
                }
            }
        }
        if (j5 == 0) {
            getLogger().debugLogger.log("Next upload time is 0");
            getNetworkReceiver().unregister();
            UploadManager scheduler2 = this.uploadManager;
            requireInitialized(scheduler2);
            scheduler2.cancel();
            return;
        }
        com.google.android.gms.measurement.internal.NetworkState networkInfo = this.networkState;
        requireInitialized(networkInfo);
        if (!networkInfo.isConnected()) {
            getLogger().debugLogger.log("No network");
            NetworkReceiver receiverVar3 = getNetworkReceiver();
            receiverVar3.service.ensureStarted();
            receiverVar3.service.getThreadGuard().checkOnWorker();
            // The receiver is registered once and records the current connectivity, so later calls
            // on this path skip registration.
            if (!receiverVar3.registered) {
                Context context = receiverVar3.service.core.context;
                IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(receiverVar3, networkFilter);
                com.google.android.gms.measurement.internal.NetworkState networkInfo2 = receiverVar3.service.networkState;
                requireInitialized(networkInfo2);
                receiverVar3.connected = networkInfo2.isConnected();
                receiverVar3.service.getLogger().debugLogger.logWithArg("Registering connectivity change receiver. Network connected", Boolean.valueOf(receiverVar3.connected));
                receiverVar3.registered = true;
            }
            UploadManager scheduler3 = this.uploadManager;
            requireInitialized(scheduler3);
            scheduler3.cancel();
            return;
        }
        long j7 = this.adIdProvider.retryTimer.get();
        getAppSettings();
        long max8 = Math.max(0L, Flags.UPLOAD_BACKOFF_INTERVAL.get(null).longValue());
        com.google.android.gms.measurement.internal.ProtoUtils eventUtils2 = this.protoUtils;
        requireInitialized(eventUtils2);
        // The upload is never earlier than UPLOAD_BACKOFF_INTERVAL after the retry timer, unless
        // isOutsideInterval accepts that pair.
        if (!eventUtils2.isOutsideInterval(j7, max8)) {
            j5 = Math.max(j5, max8 + j7);
        }
        getNetworkReceiver().unregister();
        // Example: a target 60000 ms ahead gives a delay of 60000. A target already passed uses
        // the minimum delay and also stamps uploadTimer with now.
        long abs5 = j5 - getClock().currentTimeMillis();
        if (abs5 <= 0L) {
            getAppSettings();
            abs5 = Math.max(0L, Flags.UPLOAD_MIN_DELAY.get(null).longValue());
            this.adIdProvider.uploadTimer.set(getClock().currentTimeMillis());
        }
        getLogger().debugLogger.logWithArg("Upload scheduled in approximately ms", Long.valueOf(abs5));
        UploadManager scheduler4 = this.uploadManager;
        requireInitialized(scheduler4);
        scheduler4.initialize();
        Objects.requireNonNull(scheduler4.service);
        Context context2 = scheduler4.service.context;
        // A missing receiver or service declaration is only logged. Scheduling continues either
        // way.
        if (!com.google.android.gms.measurement.internal.MeasurementUtils.isReceiverDeclared(context2)) {
            scheduler4.service.getLogger().verboseLogger.log("Receiver not registered/enabled");
        }
        if (!com.google.android.gms.measurement.internal.MeasurementUtils.isServiceDeclared(context2)) {
            scheduler4.service.getLogger().verboseLogger.log("Service not registered/enabled");
        }
        scheduler4.cancel();
        scheduler4.service.getLogger().debugLogger.logWithArg("Scheduling upload, millis", Long.valueOf(abs5));
        long triggerAt = scheduler4.service.clock.elapsedRealtime() + abs5;
        Objects.requireNonNull(scheduler4.service);
        long max10 = Math.max(0L, Flags.IMMEDIATE_UPLOAD_THRESHOLD.get(null).longValue());
        // Delays below the threshold are also handed to the in-process timer, unless it already
        // has a time scheduled.
        if (abs5 < max10) {
            if (!(scheduler4.getTimer().scheduledTime != 0L)) {
                scheduler4.getTimer().schedule(abs5);
            }
        }
        Objects.requireNonNull(scheduler4.service);
        if (Build.VERSION.SDK_INT >= 24) {
            Context context3 = scheduler4.service.context;
            ComponentName componentName = new ComponentName(context3, "com.google.android.gms.measurement.AppMeasurementJobService");
            int id = scheduler4.getJobId();
            PersistableBundle extras = new PersistableBundle();
            extras.putString("action", "com.google.android.gms.measurement.UPLOAD");
            // The job may run between the delay and twice the delay. For example, 60000 gives a
            // window of 60000 to 120000 ms.
            JobInfo.Builder builder = new JobInfo.Builder(id, componentName)
                .setMinimumLatency(abs5)
                .setOverrideDeadline(abs5 + abs5)
                .setExtras(extras);
            JobInfo info = builder.build();
            Method scheduleMethod = JobSchedulerCompat.scheduleAsPackage;
            JobScheduler scheduler = (JobScheduler) context3.getSystemService("jobscheduler");
            Objects.requireNonNull(scheduler);
            int result;
            // The reflective scheduleAsPackage path is used only when it was resolved and
            // UPDATE_DEVICE_STATS is granted. The user id comes from myUserId, invoked as a static
            // method (so the receiver argument is ignored), and falls back to 0. A successful call
            // returns, and a failed one falls back to a plain schedule.
            if (JobSchedulerCompat.scheduleAsPackage != null && context3.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS") == 0) {
                Method method = JobSchedulerCompat.myUserId;
                if (method != null) {
                    try {
                        Object invoked = method.invoke(UserHandle.class);
                        int value;
                        if (invoked != null) {
                            value = ((Integer) invoked).intValue();
                        } else {
                            value = 0;
                        }
                        result = value;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        ReflectiveOperationException e2 = e;
                        if (Log.isLoggable("JobSchedulerCompat", Log.ERROR)) {
                            Log.e("JobSchedulerCompat", "myUserId invocation illegal", e2);
                        }
                        result = 0;
                    }
                } else {
                    result = 0;
                }
                Method method2 = JobSchedulerCompat.scheduleAsPackage;
                if (method2 != null) {
                    Integer num = null;
                    try {
                        Object invoke = method2.invoke(scheduler, info, "com.google.android.gms", Integer.valueOf(result), "UploadAlarm");
                        if (invoke != null) {
                            num = (Integer) invoke;
                        }
                        if (num != null) {
                            num.intValue();
                        }
                        return;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Log.e("UploadAlarm", "error calling scheduleAsPackage", e);
                    }
                }
                scheduler.schedule(info);
            } else {
                scheduler.schedule(info);
            }
        } else {
            AlarmManager alarmManager = scheduler4.alarmManager;
            if (alarmManager != null) {
                Objects.requireNonNull(scheduler4.service);
                // Type 2 is AlarmManager.ELAPSED_REALTIME, matching the trigger time computed from
                // elapsedRealtime. The repeat interval is never shorter than the delay.
                alarmManager.setInexactRepeating(2, triggerAt, Math.max(Flags.ALARM_REPEAT_INTERVAL.get(null).longValue(), abs5), scheduler4.getAlarmIntent());
            }
        }

        return;

    }

    /**
     * Merges only when the "_e" event's "_sc" string equals the other event's "_pc" string. A
     * missing "_pc" never matches. The return value tells the caller whether mergeEngagementTime
     * ran.
     */
    public final boolean maybeMergeEvents(EventProtoBuilder incomingEvent, EventProtoBuilder previousEvent) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(("_e".equals(incomingEvent.getName())));
        requireInitialized(protoUtils);
        EventParam candidateRoute = (com.google.android.gms.measurement.internal.ProtoUtils.findParam(incomingEvent.getParams(), "_sc"));
        String incomingRoute = (candidateRoute == null) ? null : candidateRoute.getStringValue();
        requireInitialized(protoUtils);
        EventParam previousRouteCtx = (com.google.android.gms.measurement.internal.ProtoUtils.findParam(previousEvent.getParams(), "_pc"));
        String previousRoute = (previousRouteCtx == null) ? null : previousRouteCtx.getStringValue();
        if (previousRoute == null || !previousRoute.equals(incomingRoute)) {
            return false;
        } else {
            mergeEngagementTime(incomingEvent, previousEvent);
            return true;
        }
    }

    /**
     * Validates and stores one user property. A rejected name or value reports an error event with
     * the name truncated to 24 characters and a length, then stops. "_sid" first sets "_sno" to
     * the previous session number plus one, falling back to the "_s" event row when no Long "_sno"
     * is stored. The write runs in a transaction, and "_lair" is cleared when "_id" is set while
     * LAIR_ENABLED is on.
     */
    public final void setUserProperty(UserAttributeParcel param, AppMetadata eventData) {
        getThreadGuard().checkOnWorker();
        ensureStarted();

        if (!isUploadable(eventData)) {
            return;
        }

        // When the metadata is not tracked, only the app record is refreshed and no property is
        // written.
        if (!eventData.isTracked) {
            getOrCreateAppRecord(eventData);
            return;
        }

        int errorCode = getUtils().checkUserPropertyName(param.name);
        if (errorCode != 0) {
            com.google.android.gms.measurement.internal.MeasurementUtils bundleHelperVar = getUtils();
            String name = param.name;
            getAppSettings();
            String truncatedName = bundleHelperVar.truncate(name, 24, true);
            int length;
            if (param.name == null) {
                length = 0;
            } else {
                // The reported length is that of the full name, not the truncated one, and 0 for a
                // null name.
                length = (param.name.length());
            }
            getUtils().reportError(callback, eventData.appId, errorCode, "_ev", truncatedName, length);
            return;
        }

        errorCode = getUtils().checkUserPropertyValue(param.name, param.getValue());
        if (errorCode != 0) {
            com.google.android.gms.measurement.internal.MeasurementUtils bundleHelperVar = getUtils();
            String name = param.name;
            getAppSettings();
            String truncatedName = bundleHelperVar.truncate(name, 24, true);
            Object value = param.getValue();
            int length = 0;
            // Only string values report a length. Other rejected values report 0.
            if (value != null && ((value instanceof String) || (value instanceof CharSequence))) {
                length = String.valueOf(value).length();
            }

            getUtils().reportError(callback, eventData.appId, errorCode, "_ev", truncatedName, length);
            return;
        }


        Object storedValue = getUtils().toStoredValue(param.name, param.getValue());
        // A null stored value drops the property silently, without an error event.
        if (storedValue == null) {
            return;
        }
        String propertyId = "_sid";
        if (propertyId.equals(param.name)) {
            String appId = eventData.appId;
            Objects.requireNonNull(appId, "null reference");
            requireInitialized(database);

            final UserPropertyRecord session = this.database.getUserProperty(appId, "_sno");
            long sessionNumber = 0;
            if (session == null || !(session.value instanceof Long)) {
                if (session != null) {
                    Object invalidValue = session.value;
                    getLogger().warnLogger.logWithArg("Retrieved last session number from database does not contain a valid (long) value", invalidValue);
                }

                requireInitialized(this.database);
                EventRow eventRow = this.database.getSessionRow(appId, "_s");
                if (eventRow != null) {
                    sessionNumber = eventRow.value;
                    getLogger().debugLogger.logWithArg("Backfill the session number. Last used session number", sessionNumber);
                }
            } else {
                sessionNumber = (Long) session.value;
            }

            // Example: a stored "_sno" of 4 writes 5 with the same timestamp and origin. The
            // nested call is for "_sno", so it does not recurse again.
            UserAttributeParcel sessionNumberParam = new UserAttributeParcel("_sno", param.timestamp, sessionNumber + 1, param.origin);
            setUserProperty(sessionNumberParam, eventData);
        }


        String appId = eventData.appId;
        Objects.requireNonNull(appId, "null reference");
        String origin = param.origin;
        Objects.requireNonNull(origin, "null reference");
        String propertyName = param.name;
        long timestamp = param.timestamp;

        UserPropertyRecord profile = new UserPropertyRecord(appId, origin, propertyName, timestamp, storedValue);
        getLogger().debugLogger.logWithTwoArgs("Setting user property", core.names.formatUserProperty(profile.name), storedValue);
        requireInitialized(database);
        database.beginTransaction();

        try {
            MainThreadCheck.enforce();
            if (core.settings.isFlagEnabled(null, Flags.LAIR_ENABLED) && "_id".equals(profile.name)) {
                requireInitialized(database);
                database.clearUserProperty(eventData.appId, "_lair");
            }
            getOrCreateAppRecord(eventData);
            requireInitialized(database);
            boolean isInserted = database.insertUserProperty(profile);
            requireInitialized(database);
            // Committed even when the insert is refused. The error for too many properties is
            // reported afterwards, and only the app record refresh persists.
            database.setTransactionSuccessful();

            if (!isInserted) {
                getLogger().errorLogger.logWithTwoArgs("Too many unique user properties are set. Ignoring user property", core.names.formatUserProperty(profile.name), profile.value);
                getUtils().reportError(callback, eventData.appId, 9, null, null, 0);
            }

        } finally {
            requireInitialized(database);
            database.endTransaction();
        }

    }

    /**
     * Turns one batch of raw events, fetched into a BundleHolder, into a gzipped queue row within
     * one transaction. It returns false when nothing is fetched and true after storing. On the way
     * it drops blocked events, adds or caps conversion and real-time markers, validates value and
     * currency params, merges engagement events with nearby screen events, updates "_lte" and
     * "_se", may force "_npa", sets timestamps and the session index, applies sampling, and
     * removes unused metadata rows.
     */
    public final boolean processEventBundle(String namespace, long lastBundleId) {
        try {
            EventDatabase eventDatabase = this.database;
            requireInitialized(eventDatabase);
            eventDatabase.beginTransaction();
            try {
                BundleHolder bundleHolder = new BundleHolder(this);
                EventDatabase eventDatabase2 = this.database;
                requireInitialized(eventDatabase2);
                eventDatabase2.fetchEvents(null, lastBundleId, this.maxRawEventRowId, bundleHolder);
                // Nothing fetched commits the empty transaction and returns false, which ends the
                // pass loop in uploadEvents.
                List rawEvents = (List) bundleHolder.events;
                if (rawEvents == null || rawEvents.isEmpty()) {
                    EventDatabase eventDatabase3 = this.database;
                    requireInitialized(eventDatabase3);
                    eventDatabase3.endTransactionSuccess();
                    return false;
                }
                BundleBuilder bundleBuilder = bundleHolder.bundle.toBuilder();
                bundleBuilder.clearEvents();
                // The flag decides whether engagement time is summed per event during this loop or
                // over the finished bundle after merging.
                boolean sumEngagementAfterMerge = getAppSettings().isFlagEnabled(
                        bundleHolder.bundle.getAppId(), Flags.SUM_ENGAGEMENT_AFTER_MERGE);
                int engagementIndex = -1;
                int screenViewIndex = -1;
                long engagementTime = 0L;
                EventProtoBuilder lastEngagement = null;
                EventProtoBuilder lastScreenView = null;
                int eventCount = 0;
                int hasRealtime = 0;

                for (int i = 0; i < ((List) bundleHolder.events).size(); i++) {
                    EventProtoBuilder event = ((Event) ((List) bundleHolder.events).get(i)).toBuilder();
                    UploadConfig filterConfig = this.uploadConfig;
                    requireInitialized(filterConfig);
                    if (filterConfig.isEventFiltered(bundleHolder.bundle.getAppId(), event.getName())) {
                        getLogger().getWarnLogger().logWithTwoArgs("Dropping blocked raw event. appId",
                                com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()),
                                core.getNames().formatEvent(event.getName()));
                        UploadConfig blacklistConfig = this.uploadConfig;
                        requireInitialized(blacklistConfig);
                        if (!blacklistConfig.isInternalBlacklisted(bundleHolder.bundle.getAppId())) {
                            UploadConfig publicConfig = this.uploadConfig;
                            requireInitialized(publicConfig);
                            if (!publicConfig.isPublicBlacklisted(bundleHolder.bundle.getAppId())
                                    && !"_err".equals(event.getName())) {
                                getUtils().reportError(callback, bundleHolder.bundle.getAppId(), 11, "_ev",
                                        event.getName(), 0);
                            }
                        }
                        continue;
                    }
                    // An event named with the public form of "_ai" is renamed back to "_ai". The
                    // duplicate warning is checked only when WARN logging is on and an
                    // "ad_platform" param matches the checked string, ignoring case.
                    if (event.getName().equals(EventNames.toPublicName("_ai"))) {
                        event.setName("_ai");
                        getLogger().getVerboseLogger().log("Renaming ad_impression to _ai");
                        if (Log.isLoggable(getLogger().getTag(), Log.WARN)) {
                            for (int i5 = 0; i5 < event.getParamCount(); i5++) {
                                if ("ad_platform".equals(event.getParam(i5).getName())
                                        && !TextUtils.isEmpty(event.getParam(i5).getStringValue())
                                        && "admob".equalsIgnoreCase(event.getParam(i5).getStringValue())) {
                                    getLogger().getDebugWarnLogger().log("AdMob ad impression logged from app. Potentially duplicative.");
                                }
                            }
                        }
                    }

                    UploadConfig conversionConfig = this.uploadConfig;
                    requireInitialized(conversionConfig);
                    boolean isConversion = conversionConfig.isConversionEvent(bundleHolder.bundle.getAppId(), event.getName());
                    boolean markEvent = isConversion;
                    if (!isConversion) {
                        requireInitialized(this.protoUtils);
                        String name = event.getName();
                        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
                        // A few automatic events get the conversion and real-time markers as well
                        switch (name) {
                            case "_in":
                            case "_ui":
                            case "_ug":
                                markEvent = true;
                                break;
                            default:
                                markEvent = false;
                                break;
                        }
                    }

                    // Existing "_c" and "_r" params are set to 1. "_c" is added only to
                    // conversions, while "_r" is added to every marked event. Above the daily
                    // real-time limit "_r" is removed again; otherwise the queue row is flagged as
                    // real-time.
                    if (markEvent) {
                        boolean hasConversionParam = false;
                        boolean hasRealtimeParam = false;
                        for (int i7 = 0; i7 < event.getParamCount(); i7++) {
                            if ("_c".equals(event.getParam(i7).getName())) {
                                EventParamBuilder paramBuilder = event.getParam(i7).toBuilder();
                                paramBuilder.setLongValue(1L);
                                event.setParam(i7, paramBuilder.build());
                                hasConversionParam = true;
                            } else if ("_r".equals(event.getParam(i7).getName())) {
                                EventParamBuilder paramBuilder = event.getParam(i7).toBuilder();
                                paramBuilder.setLongValue(1L);
                                event.setParam(i7, paramBuilder.build());
                                hasRealtimeParam = true;
                            }
                        }
                        if (!hasConversionParam && isConversion) {
                            getLogger().getVerboseLogger().logWithArg("Marking event as conversion", core.getNames().formatEvent(event.getName()));
                            EventParamBuilder conversionFlag = EventParam.newBuilder();
                            conversionFlag.setName("_c");
                            conversionFlag.setLongValue(1L);
                            event.addParam(conversionFlag);
                        }
                        if (!hasRealtimeParam) {
                            getLogger().getVerboseLogger().logWithArg("Marking event as real-time", core.getNames().formatEvent(event.getName()));
                            EventParamBuilder realtimeFlag = EventParam.newBuilder();
                            realtimeFlag.setName("_r");
                            realtimeFlag.setLongValue(1L);
                            event.addParam(realtimeFlag);
                        }
                        EventDatabase countDatabase = this.database;
                        requireInitialized(countDatabase);
                        if (countDatabase.countEvents(getCurrentDayIndex(), bundleHolder.bundle.getAppId(), false, true).realtimeEventCount
                                > getAppSettings().getLimit(bundleHolder.bundle.getAppId(), Flags.MAX_REALTIME_EVENTS)) {
                            removeEventParam(event, "_r");
                        } else {
                            hasRealtime = 1;
                        }
                        // Public conversions above the daily conversion limit lose their
                        // conversion mark. "_c" is removed when an "_err" param exists; otherwise
                        // it is turned into "_err" with code 10 at the same index.
                        if (com.google.android.gms.measurement.internal.MeasurementUtils.isPublicName(event.getName()) && isConversion) {
                            EventDatabase conversionDatabase = this.database;
                            requireInitialized(conversionDatabase);
                            if (conversionDatabase.countEvents(getCurrentDayIndex(), bundleHolder.bundle.getAppId(), true, false).conversions
                                    > getAppSettings().getLimit(bundleHolder.bundle.getAppId(), Flags.MAX_CONVERSIONS)) {
                                getLogger().getWarnLogger().logWithArg("Too many conversions. Not logging as conversion. appId",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                                MessageBuilder conversionParam = null;
                                boolean hasErrorParam = false;
                                int conversionIndex = -1;
                                for (int i9 = 0; i9 < event.getParamCount(); i9++) {
                                    EventParam param = event.getParam(i9);
                                    if ("_c".equals(param.getName())) {
                                        conversionParam = param.toBuilder();
                                        conversionIndex = i9;
                                    } else if ("_err".equals(param.getName())) {
                                        hasErrorParam = true;
                                    }
                                }
                                if (hasErrorParam && conversionParam != null) {
                                    event.removeParam(conversionIndex);
                                } else if (conversionParam != null) {
                                    // Turn the conversion marker into an error marker
                                    EventParamBuilder errorParam = (EventParamBuilder) conversionParam.clone();
                                    errorParam.setName("_err");
                                    errorParam.setLongValue(10L);
                                    event.setParam(conversionIndex, errorParam.build());
                                } else {
                                    getLogger().getErrorLogger().logWithArg("Did not find conversion parameter. appId",
                                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                                }
                            }
                        }
                    }

                    if (isConversion) {
                        ArrayList<EventParam> params = new ArrayList<>(event.getParamsList());
                        int valueIndex = -1;
                        int currencyIndex = -1;
                        for (int i7 = 0; i7 < params.size(); i7++) {
                            if ("value".equals(params.get(i7).getName())) {
                                valueIndex = i7;
                            } else if ("currency".equals(params.get(i7).getName())) {
                                currencyIndex = i7;
                            }
                        }
                        // A non-numeric "value" is removed along with "_c", and error 18 is added.
                        // A numeric value without a valid currency does the same with error 19.
                        // Example: "usd" passes, while "US" and "US1" fail.
                        if (valueIndex != -1) {
                            if (!params.get(valueIndex).hasLongValue() && !params.get(valueIndex).hasDoubleValue()) {
                                getLogger().getDebugWarnLogger().log("Value must be specified with a numeric type.");
                                event.removeParam(valueIndex);
                                removeEventParam(event, "_c");
                                addErrorEvent(event, 18, "value");
                            } else {
                                // The currency must be three letters
                                boolean validCurrency = false;
                                if (currencyIndex != -1) {
                                    String currency = params.get(currencyIndex).getStringValue();
                                    if (currency.length() == 3) {
                                        validCurrency = true;
                                        int codePointAt;
                                        // Iterates by code point, so a currency is valid only when
                                        // it has exactly three chars and each of them is a letter.
                                        for (int i7 = 0; i7 < currency.length(); i7 += Character.charCount(codePointAt)) {
                                            codePointAt = currency.codePointAt(i7);
                                            if (!Character.isLetter(codePointAt)) {
                                                validCurrency = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!validCurrency) {
                                    getLogger().getDebugWarnLogger().log("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
                                    event.removeParam(valueIndex);
                                    removeEventParam(event, "_c");
                                    addErrorEvent(event, 19, "currency");
                                }
                            }
                        }
                    }

                    if ("_e".equals(event.getName())) {
                        requireInitialized(this.protoUtils);
                        if (com.google.android.gms.measurement.internal.ProtoUtils.findParam(event.build(), "_fr") == null) {
                            // An "_e" without "_fr" within 1000 ms of the last unmerged "_vs" is
                            // merged into a clone of that screen view, which replaces it in the
                            // bundle. The "_e" itself still gets added below, now carrying "_fr".
                            if (lastScreenView != null && Math.abs(lastScreenView.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                EventProtoBuilder merged = lastScreenView.clone();
                                if (maybeMergeEvents(event, merged)) {
                                    bundleBuilder.replaceEvent(screenViewIndex, merged);
                                    lastEngagement = null;
                                    lastScreenView = null;
                                } else {
                                    lastEngagement = event;
                                    engagementIndex = eventCount;
                                }
                            } else {
                                lastEngagement = event;
                                engagementIndex = eventCount;
                            }
                        }
                    } else if ("_vs".equals(event.getName())) {
                        requireInitialized(this.protoUtils);
                        // A "_vs" without "_et" within 1000 ms of the last unmerged "_e" takes
                        // that event's engagement time. The earlier "_e" is replaced by its
                        // "_fr"-marked clone. The indexes are positions in the bundle, because
                        // blocked events never increment eventCount.
                        if (com.google.android.gms.measurement.internal.ProtoUtils.findParam(event.build(), "_et") == null) {
                            if (lastEngagement != null && Math.abs(lastEngagement.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                EventProtoBuilder merged = lastEngagement.clone();
                                if (maybeMergeEvents(merged, event)) {
                                    bundleBuilder.replaceEvent(engagementIndex, merged);
                                    lastScreenView = null;
                                    lastEngagement = null;
                                } else {
                                    lastScreenView = event;
                                    screenViewIndex = eventCount;
                                }
                            } else {
                                lastScreenView = event;
                                screenViewIndex = eventCount;
                            }
                        }
                    } else if (getAppSettings().isFlagEnabled(bundleHolder.bundle.getAppId(), Flags.MERGE_AB_EVENTS)
                            && "_ab".equals(event.getName())) {
                        requireInitialized(this.protoUtils);
                        // With the flag on, an "_ab" without "_et" within 4000 ms of the last "_e"
                        // takes its engagement time and its non-empty "_sn", "_sc" and "_si"
                        // params. The "_e" is replaced by its "_fr"-marked clone.
                        if (com.google.android.gms.measurement.internal.ProtoUtils.findParam(event.build(), "_et") == null
                                && lastEngagement != null && Math.abs(lastEngagement.getTimestamp() - event.getTimestamp()) <= 4000L) {
                            EventProtoBuilder merged = lastEngagement.clone();
                            mergeEngagementTime(merged, event);
                            com.google.android.gms.common.internal.Preconditions.checkArgument("_e".equals(merged.getName()));
                            requireInitialized(this.protoUtils);
                            EventParam screenName = com.google.android.gms.measurement.internal.ProtoUtils.findParam(merged.build(), "_sn");
                            requireInitialized(this.protoUtils);
                            EventParam screenClass = com.google.android.gms.measurement.internal.ProtoUtils.findParam(merged.build(), "_sc");
                            requireInitialized(this.protoUtils);
                            EventParam screenId = com.google.android.gms.measurement.internal.ProtoUtils.findParam(merged.build(), "_si");
                            String screenClassValue = "";
                            String screenNameValue;
                            if (screenName != null) {
                                screenNameValue = screenName.getStringValue();
                            } else {
                                screenNameValue = "";
                            }
                            if (!TextUtils.isEmpty(screenNameValue)) {
                                requireInitialized(this.protoUtils);
                                com.google.android.gms.measurement.internal.ProtoUtils.setParam(event, "_sn", screenNameValue);
                            }
                            if (screenClass != null) {
                                screenClassValue = screenClass.getStringValue();
                            }
                            if (!TextUtils.isEmpty(screenClassValue)) {
                                requireInitialized(this.protoUtils);
                                com.google.android.gms.measurement.internal.ProtoUtils.setParam(event, "_sc", screenClassValue);
                            }
                            if (screenId != null) {
                                requireInitialized(this.protoUtils);
                                com.google.android.gms.measurement.internal.ProtoUtils.setParam(event, "_si", screenId.getLongValue());
                            }
                            bundleBuilder.replaceEvent(engagementIndex, merged);
                            lastEngagement = null;
                        }
                    }

                    if (!sumEngagementAfterMerge && "_e".equals(event.getName())) {
                        if (event.getParamCount() == 0) {
                            getLogger().getWarnLogger().logWithArg("Engagement event does not contain any parameters. appId",
                                    com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                        } else {
                            requireInitialized(this.protoUtils);
                            // With the flag off, each "_e" adds its "_et" here, including events
                            // that were merged and marked with "_fr".
                            Long duration = (Long) com.google.android.gms.measurement.internal.ProtoUtils.getParamValue(event.build(), "_et");
                            if (duration == null) {
                                getLogger().getWarnLogger().logWithArg("Engagement event does not include duration. appId",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                            } else {
                                engagementTime += duration;
                            }
                        }
                    }
                    ((List) bundleHolder.events).set(i, event.build());
                    eventCount++;
                    bundleBuilder.addEventBuilder(event);
                }

                if (sumEngagementAfterMerge) {
                    // After merging, "_e" events marked with "_fr" are removed, with the index
                    // stepped back, and every remaining event with a positive long "_et" adds to
                    // the total. Example: "_e" with 300 and "_fr" is removed, and "_vs" with 500
                    // gives 500.
                    for (int i6 = 0; i6 < eventCount; i6++) {
                        Event bundledEvent = bundleBuilder.getEvent(i6);
                        if ("_e".equals(bundledEvent.getName())) {
                            requireInitialized(this.protoUtils);
                            if (com.google.android.gms.measurement.internal.ProtoUtils.findParam(bundledEvent, "_fr") != null) {
                                bundleBuilder.removeEvent(i6);
                                eventCount--;
                                i6--;
                                continue;
                            }
                        }
                        requireInitialized(this.protoUtils);
                        EventParam durationParam = com.google.android.gms.measurement.internal.ProtoUtils.findParam(bundledEvent, "_et");
                        if (durationParam != null) {
                            Long duration;
                            if (durationParam.hasLongValue()) {
                                duration = durationParam.getLongValue();
                            } else {
                                duration = null;
                            }
                            if (duration != null && duration > 0L) {
                                engagementTime += duration;
                            }
                        }
                    }
                }

                // "_lte" is always set in the bundle, and the stored row changes only for positive
                // time. "_se" is updated only when the bundle carries "_sid"; otherwise a stray
                // "_se" is removed and logged.
                updateEngagementProperty(bundleBuilder, engagementTime, false);
                for (Event bundledEvent : bundleBuilder.getEventsList()) {
                    if ("_s".equals(bundledEvent.getName())) {
                        EventDatabase sessionDatabase = this.database;
                        requireInitialized(sessionDatabase);
                        sessionDatabase.updateSession(bundleBuilder.getAppId(), "_se");
                        break;
                    }
                }
                if (com.google.android.gms.measurement.internal.ProtoUtils.indexOfUserProperty(bundleBuilder, "_sid") >= 0) {
                    updateEngagementProperty(bundleBuilder, engagementTime, true);
                } else {
                    int sessionEngagementIndex = com.google.android.gms.measurement.internal.ProtoUtils.indexOfUserProperty(bundleBuilder, "_se");
                    if (sessionEngagementIndex >= 0) {
                        bundleBuilder.removeUserProperty(sessionEngagementIndex);
                        getLogger().getErrorLogger().logWithArg("Session engagement user property is in the bundle without session ID. appId",
                                com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                    }
                }

                com.google.android.gms.measurement.internal.ProtoUtils eventHelper = this.protoUtils;
                requireInitialized(eventHelper);
                eventHelper.core.getLogger().getVerboseLogger()
                        .log("Checking account type status for ad personalization signals");
                UploadConfig accountConfig = eventHelper.engine.uploadConfig;
                requireInitialized(accountConfig);
                if (accountConfig.isConfigActive(bundleBuilder.getAppId())) {
                    EventDatabase accountDatabase = eventHelper.engine.database;
                    requireInitialized(accountDatabase);
                    AppRecord appRecord = accountDatabase.getAppRecord(bundleBuilder.getAppId());
                    // "_npa" is set to 1 only when the config is active, the app record's flag is
                    // set and the check on eventHelper.core passes. The loop replaces the first
                    // "_npa" entry, or appends one if none exists.
                    if (appRecord != null && appRecord.isFlagSet()
                            && eventHelper.core.getSession().isRestrictedAccount()) {
                        eventHelper.core.getLogger().getInfoLogger()
                                .log("Turning off ad personalization due to account type");
                        UserPropertyBuilder npaBuilder = UserProperty.newBuilder();
                        npaBuilder.setName("_npa");
                        npaBuilder.setTimestamp(eventHelper.core.getSession().getAccountCheckTime());
                        npaBuilder.setValue(1L);
                        UserProperty npaProperty = npaBuilder.build();
                        int i6 = 0;
                        while (true) {
                            if (i6 >= bundleBuilder.getUserPropertyCount()) {
                                bundleBuilder.addUserProperty(npaProperty);
                                break;
                            }
                            if ("_npa".equals(bundleBuilder.getUserProperty(i6).getName())) {
                                bundleBuilder.setUserProperty(i6, npaProperty);
                                break;
                            }
                            i6++;
                        }
                    }
                }

                // Sentinel values, so the first event sets both bounds. For example, times 300,
                // 100 and 200 give 100 and 300.
                bundleBuilder.setMinTimestamp(Long.MAX_VALUE);
                bundleBuilder.setMaxTimestamp(Long.MIN_VALUE);
                for (int i6 = 0; i6 < bundleBuilder.getEventsCount(); i6++) {
                    Event bundledEvent = bundleBuilder.getEvent(i6);
                    if (bundledEvent.getTimestamp() < bundleBuilder.getMinTimestamp()) {
                        bundleBuilder.setMinTimestamp(bundledEvent.getTimestamp());
                    }
                    if (bundledEvent.getTimestamp() > bundleBuilder.getMaxTimestamp()) {
                        bundleBuilder.setMaxTimestamp(bundledEvent.getTimestamp());
                    }
                }
                bundleBuilder.clearSessionFields();
                bundleBuilder.clearFieldsExtra();
                MeasurementHost measurementHost = this.audienceEvaluator;
                requireInitialized(measurementHost);
                bundleBuilder.setSessionIndex(measurementHost.calculate(bundleBuilder.getAppId(), bundleBuilder.getEventsList(),
                        bundleBuilder.getUserPropertiesList(), bundleBuilder.getMinTimestamp(), bundleBuilder.getMaxTimestamp()));

                // Sampling applies per event name. "_ep" events look up the aggregate of their
                // "_en" name and are kept only when that row has no event id, gaining "_sr" when
                // the rate is above 1 and "_efs" when the row's flag is set. An "_ep" without such
                // a row is left out of the kept list.
                if (getAppSettings().isEventSamplingEnabled(bundleHolder.bundle.getAppId())) {
                    HashMap<String, EventRow> aggregates = new HashMap<>();
                    List<Event> sampledEvents = new ArrayList<>();
                    SecureRandom random = getUtils().getSecureRandom();
                    for (int i7 = 0; i7 < bundleBuilder.getEventsCount(); i7++) {
                        EventProtoBuilder sampled = bundleBuilder.getEvent(i7).toBuilder();
                        if (sampled.getName().equals("_ep")) {
                            requireInitialized(this.protoUtils);
                            String originalName = (String) com.google.android.gms.measurement.internal.ProtoUtils.getParamValue(sampled.build(), "_en");
                            EventRow eventRow = aggregates.get(originalName);
                            if (eventRow == null) {
                                EventDatabase rowDatabase = this.database;
                                requireInitialized(rowDatabase);
                                String rowAppId = bundleHolder.bundle.getAppId();
                                com.google.android.gms.common.internal.Preconditions.checkNotNull(originalName);
                                eventRow = rowDatabase.getEventRow(rowAppId, originalName);
                                if (eventRow != null) {
                                    aggregates.put(originalName, eventRow);
                                }
                            }
                            if (eventRow != null && eventRow.eventId == null) {
                                Long sampleRate = eventRow.sampleRate;
                                if (sampleRate != null && sampleRate > 1L) {
                                    requireInitialized(this.protoUtils);
                                    com.google.android.gms.measurement.internal.ProtoUtils.setParam(sampled, "_sr", eventRow.sampleRate);
                                }
                                Boolean efsFlag = eventRow.efsFlag;
                                if (efsFlag != null && efsFlag) {
                                    requireInitialized(this.protoUtils);
                                    com.google.android.gms.measurement.internal.ProtoUtils.setParam(sampled, "_efs", 1L);
                                }
                                sampledEvents.add(sampled.build());
                            }
                            bundleBuilder.replaceEvent(i7, sampled);
                            continue;
                        }

                        UploadConfig offsetConfig = this.uploadConfig;
                        requireInitialized(offsetConfig);
                        String offsetAppId = bundleHolder.bundle.getAppId();
                        // A missing or unparsable offset counts as 0 minutes, and parse failures
                        // are logged.
                        String offsetSetting = offsetConfig.getConfigValue(offsetAppId, "measurement.account.time_zone_offset_minutes");
                        long offsetMinutes = 0L;
                        if (!TextUtils.isEmpty(offsetSetting)) {
                            try {
                                offsetMinutes = Long.parseLong(offsetSetting);
                            } catch (NumberFormatException e) {
                                offsetConfig.service.getLogger().getWarnLogger()
                                        .logWithTwoArgs("Unable to parse timezone offset. appId",
                                                com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(offsetAppId), e);
                            }
                        }

                        long day = getUtils().getDayIndex(sampled.getTimestamp(), offsetMinutes);
                        Event built = sampled.build();
                        // Debug events are never sampled out
                        Long one = 1L;
                        boolean isDebug = false;
                        if (!TextUtils.isEmpty("_dbg")) {
                            for (EventParam param : built.getParamsList()) {
                                if ("_dbg".equals(param.getName())) {
                                    isDebug = one.equals(param.getLongValue());
                                    break;
                                }
                            }
                        }
                        int sampleRate;
                        if (isDebug) {
                            sampleRate = 1;
                        } else {
                            UploadConfig rateConfig = this.uploadConfig;
                            requireInitialized(rateConfig);
                            sampleRate = rateConfig.getSampleRate(bundleHolder.bundle.getAppId(), sampled.getName());
                        }

                        // A non-positive rate keeps the event and logs a warning instead of
                        // dividing it out.
                        if (sampleRate <= 0) {
                            getLogger().getWarnLogger().logWithTwoArgs("Sample rate must be positive. event, rate", sampled.getName(), sampleRate);
                            sampledEvents.add(sampled.build());
                            bundleBuilder.replaceEvent(i7, sampled);
                            continue;
                        }
                        EventRow eventRow = aggregates.get(sampled.getName());
                        if (eventRow == null) {
                            EventDatabase rowDatabase = this.database;
                            requireInitialized(rowDatabase);
                            eventRow = rowDatabase.getEventRow(bundleHolder.bundle.getAppId(), sampled.getName());
                            if (eventRow == null) {
                                getLogger().getWarnLogger().logWithTwoArgs("Event being bundled has no eventAggregate. appId, eventName",
                                        bundleHolder.bundle.getAppId(), sampled.getName());
                                eventRow = new EventRow(bundleHolder.bundle.getAppId(), sampled.getName(), 1L, 1L,
                                        1L, sampled.getTimestamp(), 0L, null, null, null, null);
                            }
                        }
                        requireInitialized(this.protoUtils);
                        Long eventId = (Long) com.google.android.gms.measurement.internal.ProtoUtils.getParamValue(sampled.build(), "_eid");
                        boolean hasEventId = eventId != null;
                        // With a rate N above 1, an event is kept with probability 1 in N and
                        // marked "_sr" N. Example: N 4 keeps about one event in four. A dropped
                        // event is still kept as the first of a new day, with "_efs" 1 and "_sr"
                        // set.
                        if (sampleRate != 1) {
                            if (random.nextInt(sampleRate) == 0) {
                                requireInitialized(this.protoUtils);
                                Long rate = (long) sampleRate;
                                com.google.android.gms.measurement.internal.ProtoUtils.setParam(sampled, "_sr", rate);
                                sampledEvents.add(sampled.build());
                                if (hasEventId) {
                                    eventRow = eventRow.withSamplingState(null, rate, null);
                                }
                                aggregates.put(sampled.getName(), eventRow.withTimestamp(sampled.getTimestamp(), day));
                            } else {
                                Long lastTimestamp = eventRow.timestamp;
                                long lastDay;
                                if (lastTimestamp != null) {
                                    lastDay = lastTimestamp;
                                } else {
                                    lastDay = getUtils().getDayIndex(sampled.getPreviousTimestamp(), offsetMinutes);
                                }
                                // The first event of a new day is always kept
                                if (lastDay != day) {
                                    requireInitialized(this.protoUtils);
                                    com.google.android.gms.measurement.internal.ProtoUtils.setParam(sampled, "_efs", 1L);
                                    requireInitialized(this.protoUtils);
                                    Long rate = (long) sampleRate;
                                    com.google.android.gms.measurement.internal.ProtoUtils.setParam(sampled, "_sr", rate);
                                    sampledEvents.add(sampled.build());
                                    EventRow updatedRow = hasEventId
                                            ? eventRow.withSamplingState(null, rate, Boolean.TRUE) : eventRow;
                                    aggregates.put(sampled.getName(), updatedRow.withTimestamp(sampled.getTimestamp(), day));
                                } else if (hasEventId) {
                                    // A dropped event with "_eid" records that id on the
                                    // aggregate.
                                    aggregates.put(sampled.getName(), eventRow.withSamplingState(eventId, null, null));
                                }
                            }
                            bundleBuilder.replaceEvent(i7, sampled);
                            continue;
                        }
                        // Rate 1 keeps the event. An "_eid" event then clears any sampling state
                        // left on the aggregate.
                        sampledEvents.add(sampled.build());
                        if (hasEventId && (eventRow.eventId != null || eventRow.sampleRate != null || eventRow.efsFlag != null)) {
                            EventRow resetRow = eventRow.withSamplingState(null, null, null);
                            aggregates.put(sampled.getName(), resetRow);
                        }
                        bundleBuilder.replaceEvent(i7, sampled);
                    }
                    // Events are replaced only when some were dropped. All changed aggregates are
                    // written back after the loop.
                    if (sampledEvents.size() < bundleBuilder.getEventsCount()) {
                        bundleBuilder.clearEvents();
                        bundleBuilder.addAllEvents(sampledEvents);
                    }
                    for (Map.Entry<String, EventRow> entry : aggregates.entrySet()) {
                        EventDatabase rowDatabase = this.database;
                        requireInitialized(rowDatabase);
                        rowDatabase.updateEventRow(entry.getValue());
                    }
                }

                String appId = bundleHolder.bundle.getAppId();
                EventDatabase appDatabase = this.database;
                requireInitialized(appDatabase);
                AppRecord appRecord = appDatabase.getAppRecord(appId);
                if (appRecord == null) {
                    getLogger().getErrorLogger().logWithArg("Bundling raw events w/o app info. appId",
                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                } else if (bundleBuilder.getEventsCount() > 0) {
                    // Example: a stored start of 100 and end of 0 set both fields to 100, while 0
                    // and 0 clear both. The record's counters are reset and its bundle times moved
                    // to this bundle.
                    long previousStart = appRecord.getMinTimestamp();
                    if (previousStart != 0L) {
                        bundleBuilder.setMinTimestampField(previousStart);
                    } else {
                        bundleBuilder.clearMinTimestampField();
                    }
                    long previousEnd = appRecord.getMaxTimestamp();
                    if (previousEnd != 0L) {
                        previousStart = previousEnd;
                    }
                    if (previousStart != 0L) {
                        bundleBuilder.setMaxTimestampField(previousStart);
                    } else {
                        bundleBuilder.clearMaxTimestampField();
                    }
                    appRecord.resetCounters();
                    bundleBuilder.setSessionCount((int) appRecord.getCount());
                    appRecord.setLastBundleStartTimestamp(bundleBuilder.getMinTimestamp());
                    appRecord.setLastBundleEndTimestamp(bundleBuilder.getMaxTimestamp());
                    String appVersion = appRecord.getAppVersion();
                    if (appVersion != null) {
                        bundleBuilder.setAppVersion(appVersion);
                    } else {
                        bundleBuilder.clearAppVersion();
                    }
                    EventDatabase recordDatabase = this.database;
                    requireInitialized(recordDatabase);
                    recordDatabase.updateAppRecord(appRecord);
                }

                if (bundleBuilder.getEventsCount() > 0) {
                    Objects.requireNonNull(core);
                    UploadConfig versionConfig = this.uploadConfig;
                    requireInitialized(versionConfig);
                    MeasurementConfig config = versionConfig.getConfig(bundleHolder.bundle.getAppId());
                    // The config version is used when present, -1 when the bundle has no app
                    // version, and otherwise only a warning is logged.
                    if (config != null && config.hasVersion()) {
                        bundleBuilder.setVersion(config.getVersion());
                    } else if (TextUtils.isEmpty(bundleHolder.bundle.getAppVersion())) {
                        bundleBuilder.setVersion(-1L);
                    } else {
                        getLogger().getWarnLogger().logWithArg("Did not find measurement config or missing version info. appId",
                                com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(bundleHolder.bundle.getAppId()));
                    }
                    EventDatabase queueDatabase = this.database;
                    requireInitialized(queueDatabase);
                    EventBundle eventBundle = bundleBuilder.build();
                    queueDatabase.beginWrite();
                    queueDatabase.endWrite();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(eventBundle);
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(eventBundle.getAppId());
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(eventBundle.getGroup());
                    queueDatabase.setWriteFlag();
                    long now = queueDatabase.appContext.getClock().getTime();
                    long endTimestamp = eventBundle.getEndTimestamp();
                    Objects.requireNonNull(queueDatabase.appContext);
                    // A bundle ending more than the maximum upload span before or after now is
                    // still stored, with a warning.
                    if (endTimestamp >= now - AppSettings.getMaxUploadTime()) {
                        long endTimestamp2 = eventBundle.getEndTimestamp();
                        Objects.requireNonNull(queueDatabase.appContext);
                        if (endTimestamp2 > AppSettings.getMaxUploadTime() + now) {
                            queueDatabase.appContext.getLogger().getWarnLogger()
                                    .logWithThreeArgs("Storing bundle outside of the max uploading time span. appId, now, timestamp",
                                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(eventBundle.getAppId()),
                                            now, eventBundle.getEndTimestamp());
                        }
                    } else {
                        queueDatabase.appContext.getLogger().getWarnLogger()
                                .logWithThreeArgs("Storing bundle outside of the max uploading time span. appId, now, timestamp",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(eventBundle.getAppId()),
                                        now, eventBundle.getEndTimestamp());
                    }
                    byte[] byteArray = eventBundle.toByteArray();
                    try {
                        com.google.android.gms.measurement.internal.ProtoUtils serializer = queueDatabase.processor.protoUtils;
                        requireInitialized(serializer);
                        // Rows are gzipped before the insert. has_realtime comes from the marker
                        // pass above, and retry_count is copied only when the bundle has one.
                        byte[] serialized = serializer.gzip(byteArray);
                        queueDatabase.appContext.getLogger().getVerboseLogger()
                                .logWithArg("Saving bundle, size", serialized.length);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("app_id", eventBundle.getAppId());
                        contentValues.put("bundle_end_timestamp", Long.valueOf(eventBundle.getEndTimestamp()));
                        contentValues.put("data", serialized);
                        contentValues.put("has_realtime", Integer.valueOf(hasRealtime));
                        if (eventBundle.hasRetryCount()) {
                            contentValues.put("retry_count", Integer.valueOf(eventBundle.getRetryCount()));
                        }
                        try {
                            if (queueDatabase.getWritableDatabase().insert("queue", null, contentValues) == -1L) {
                                queueDatabase.appContext.getLogger().getErrorLogger()
                                        .logWithArg("Failed to insert bundle (got -1). appId",
                                                com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(eventBundle.getAppId()));
                            }
                        } catch (SQLiteException e) {
                            queueDatabase.appContext.getLogger().getErrorLogger()
                                    .logWithTwoArgs("Error storing bundle. appId",
                                            com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(eventBundle.getAppId()), e);
                        }
                    } catch (IOException e2) {
                        queueDatabase.appContext.getLogger().getErrorLogger()
                                .logWithTwoArgs("Data loss. Failed to serialize bundle. appId",
                                        com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(eventBundle.getAppId()), e2);
                    }
                }

                EventDatabase cleanupDatabase = this.database;
                requireInitialized(cleanupDatabase);
                // Metadata rows no longer referenced by any raw event of the app are deleted, so
                // the fingerprints stored by logEvent do not pile up.
                cleanupDatabase.deleteStaleMetadata((List) bundleHolder.previousEvents);
                EventDatabase metadataDatabase = this.database;
                requireInitialized(metadataDatabase);
                SQLiteDatabase writableDatabase = metadataDatabase.getWritableDatabase();
                try {
                    writableDatabase.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)",
                            new String[]{appId, appId});
                } catch (SQLiteException e3) {
                    metadataDatabase.appContext.getLogger().getErrorLogger()
                            .logWithTwoArgs("Failed to remove unused event metadata. appId",
                                    com.google.android.gms.measurement.internal.MeasurementLogger.appIdForLog(appId), e3);
                }
                EventDatabase successDatabase = this.database;
                requireInitialized(successDatabase);
                successDatabase.endTransactionSuccess();
                return true;
            } finally {
                EventDatabase endDatabase = this.database;
                requireInitialized(endDatabase);
                endDatabase.endTransaction();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Adds engagementTime to the stored "_lte" (lifetime) or "_se" (session) value and puts the
     * total into the bundle, replacing an entry with that name or appending one. The stored row is
     * written only for positive time, so a zero call refreshes only the bundle's value and
     * timestamp. Example: stored 1000 plus 250 puts 1250 in the bundle and stores it.
     */
    public final void updateEngagementProperty(BundleBuilder bundleBuilder, long engagementTime, boolean sessionScoped) {
        String name;
        if (true != sessionScoped) {
            name = "_lte";
        } else {
            name = "_se";
        }
        EventDatabase eventDatabase = this.database;
        requireInitialized(eventDatabase);
        UserPropertyRecord existing = eventDatabase.getUserProperty(bundleBuilder.getAppId(), name);
        UserPropertyRecord updated;
        if (existing != null && existing.value != null) {
            updated = new UserPropertyRecord(bundleBuilder.getAppId(), "auto", name, getClock().getTime(),
                    (Long) existing.value + engagementTime);
        } else {
            updated = new UserPropertyRecord(bundleBuilder.getAppId(), "auto", name, getClock().getTime(), engagementTime);
        }
        UserPropertyBuilder propertyBuilder = UserProperty.newBuilder();
        propertyBuilder.setName(name);
        propertyBuilder.setTimestamp(getClock().getTime());
        propertyBuilder.setValue((Long) updated.value);
        UserProperty property = propertyBuilder.build();
        int index = com.google.android.gms.measurement.internal.ProtoUtils.indexOfUserProperty(bundleBuilder, name);
        // Copy the message before changing it if it has already been built
        if (index >= 0) {
            if (bundleBuilder.needsCopy) {
                bundleBuilder.copy();
                bundleBuilder.needsCopy = false;
            }
            EventBundle.setUserProperty(bundleBuilder.message, index, property);
        } else {
            if (bundleBuilder.needsCopy) {
                bundleBuilder.copy();
                bundleBuilder.needsCopy = false;
            }
            EventBundle.addUserProperty(bundleBuilder.message, property);
        }
        if (engagementTime > 0L) {
            EventDatabase eventDatabase2 = this.database;
            requireInitialized(eventDatabase2);
            eventDatabase2.setUserProperty(updated);
            String scope = true != sessionScoped ? "lifetime" : "session-scoped";
            getLogger().debugLogger.logWithTwoArgs("Updated engagement user property. scope, value", scope, updated.value);
        }
    }

    @Override
    public final SystemInfo getSystemInfo() {
        throw null;
    }

    /**
     * Because T appears only in the throws clause, Java infers it as RuntimeException at the call
     * sites, so the unchecked cast lets checked Throwables leave without being declared or
     * wrapped. The body always throws; the return type only lets callers write "throw rethrow(t)".
     */
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
