package measurement;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import flags.AppMetadataFlags;
import flags.InstanceIdFlags;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import app.measurement.Clock;

public final class MeasurementService implements EventSink {
    public List<Runnable> pendingTasks;
    public final com.google.android.gms.measurement.internal.cOP_2 appFieldCache;
    public NetworkReceiver eventLog;
    public final com.google.android.gms.measurement.internal.NuE_2 eventLogger;
    public AdIdProvider adIdProvider;
    public EventDatabase database;
    public final TaskRunner taskRunner;
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public boolean isUploading;
    public final Map<String, AppFieldSet> appFieldsByPackage;
    public boolean fetchInProgress;
    public boolean uploadInProgress;
    public long lastFetchTime;
    public long backoffTime;
    public Scheduler scheduler;

    /**
     * Removes one user property for the app in metadata. Nothing is deleted unless the app is
     * uploadable and measurement is enabled.
     */
    public final void removeUserProperty(UserAttributeParcel attribute, AppMetadata metadata) {
        getThreadGuard().AUZ();
        ensureStarted();
        if (!isUploadable(metadata)) {
            return;
        }
        // With measurement disabled, the app record is still created or refreshed, but the
        // property stays stored.
        if (!metadata.measurementEnabled) {
            getOrCreateAppRecord(metadata);
            return;
        }
        // Removing "_npa" while the manifest supplies a value resets the property from that value
        // instead of deleting it: true is stored as 1, false as 0.
        if ("_npa".equals(attribute.name) && metadata.nonPersonalizedAds != null) {
            getLogger().coV.aux("Falling back to manifest metadata value for ad personalization");
            setUserProperty(new UserAttributeParcel("_npa", getClock().currentTimeMillis(), Long.valueOf(metadata.nonPersonalizedAds ? 1L : 0L), "auto"), metadata);
            return;
        }
        getLogger().coV.Aux("Removing user property", appContext.COR.AuN(attribute.name));
        requireInitialized(database);
        // The transaction is committed only after the delete. endTransaction sits in finally, so
        // the transaction is closed even when the delete throws.
        database.beginTransaction();
        try {
            getOrCreateAppRecord(metadata);
            EventDatabase database = this.database;
            requireInitialized(database);
            String appId = metadata.packageName;
            Objects.requireNonNull(appId, "null reference");
            database.deleteUserAttribute(appId, attribute.name);
            requireInitialized(this.database);
            this.database.setTransactionSuccessful();
            getLogger().coV.Aux("User property removed", appContext.COR.AuN(attribute.name));
        } finally {
            requireInitialized(database);
            database.endTransaction();
        }
    }

    public final NetworkReceiver getNetworkReceiver() {
        if (eventLog == null) {
            throw new IllegalStateException("Network broadcast receiver not created");
        }
        return eventLog;
    }

    @Override
    public final Clock getClock() {
        com.google.android.gms.measurement.internal.CoB_2 context = appContext;
        Objects.requireNonNull(context, "null reference");
        return context.coV;
    }

    public final AppRecord getOrCreateAppRecord(AppMetadata metadata) {
        getThreadGuard().AUZ();
        ensureStarted();
        Objects.requireNonNull(metadata, "null reference");
        com.google.android.gms.common.internal.CoY_2.auX(metadata.packageName);
        requireInitialized(database);
        AppRecord record = database.getApp(metadata.packageName);
        AppFieldSet setting = getConsentSetting(metadata.packageName).merge(AppFieldSet.parse(metadata.consentSettings));
        // When the consent setting forbids the ad id, an empty string stands in and is never
        // compared against the stored id.
        String firebaseInstanceId = (true ^ setting.allowsAdId()) ? "" : adIdProvider.getFirebaseInstanceId(metadata.packageName);

        if (record == null) {
            record = new AppRecord(appContext, metadata.packageName);
            if (setting.allowsAppInstanceId()) record.setGeneratedInstanceId(generateAppInstanceId(setting));
            if (setting.allowsAdId()) record.setFirebaseInstanceId(firebaseInstanceId);
        } else {
            boolean instanceIdChanged = false;
            if (setting.allowsAdId() && firebaseInstanceId != null) {
                record.service.coU().AUZ();
                instanceIdChanged = !firebaseInstanceId.equals(record.firebaseInstanceId);
            }
            // A changed Firebase instance id also replaces the generated instance id. "_lair" is
            // then inserted at most once, only behind the flag and only for an app that already
            // has an "_id" property.
            if (instanceIdChanged) {
                record.setFirebaseInstanceId(firebaseInstanceId);
                record.setGeneratedInstanceId(generateAppInstanceId(setting));
                InstanceIdFlags.ensureLoaded();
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

        record.setGmpAppId(metadata.gmpAppId);
        record.setAdmobAppId(metadata.admobAppId);
        AppMetadataFlags.ensureLoaded();
        if (getAppSettings().isFeatureEnabled(record.getPackageName(), Flags.sessionTokenEnabled)) {
            record.setSessionToken(metadata.sessionToken);
        }
        // Empty strings, a zero version code and a null instance id leave the stored values as
        // they are, so partial metadata never clears fields.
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
        if (!getAppSettings().isFeatureEnabled(null, Flags.ssaidReportingDisabled)) {
            record.setSsaidReportingEnabled(metadata.ssaidReportingEnabled);
        }
        record.setAdIdReportingEnabled(metadata.adIdReportingEnabled);
        Boolean flag = metadata.nonPersonalizedAds;
        record.service.coU().AUZ();
        String[] names = com.google.android.gms.measurement.internal.nUR_2.AUK;
        // The record becomes dirty once the stored value differs from the incoming one.
        record.dirty = record.dirty | !Objects.equals(record.nonPersonalizedAds, flag);
        record.nonPersonalizedAds = flag;
        long uploadTime = metadata.uploadTime;
        record.setUploadTime(uploadTime);
        record.service.coU().AUZ();
        // The database is written only when some setter or the comparison above marked the record
        // dirty.
        if (record.dirty) {
            requireInitialized(database);
            database.updateApp(record);
        }
        return record;
    }

    /**
     * Returns true or false for a version match, or null when the package is not installed. A
     * version code of Integer.MIN_VALUE (-2147483648) means none was recorded, so the version name
     * is compared instead.
     */
    public final Boolean matchesInstalledVersion(AppRecord record) {
        try {
            if (record.getVersionCode() != -2147483648L) {
                if (record.getVersionCode() == wrappers.Wrappers.packageManager(appContext.aux).getPackageInfo(record.getPackageName(), 0).versionCode) {
                    return true;
                }
                return false;
            }
            String packageVersionName = wrappers.Wrappers.packageManager(appContext.aux).getPackageInfo(record.getPackageName(), 0).versionName;
            String currentVersion = record.getVersionName();
            if (currentVersion != null && currentVersion.equals(packageVersionName)) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException packageManagerNameNotFoundException) {
            return null;
        }
    }

    public final void stopUploading() {
        getThreadGuard().AUZ();
        // Stopping waits until no fetch, network or upload activity is running.
        if (fetchInProgress || isUploading || uploadInProgress) {
            getLogger().CoB.AUZ("Not stopping services. fetch, network, upload",
                    fetchInProgress, isUploading, uploadInProgress);
            return;
        }
        getLogger().CoB.aux("Stopping uploading service(s)");
        List<Runnable> tasks = pendingTasks;
        if (tasks == null) return;
        // Each pending task runs once and the list is then cleared, so a later call never runs it
        // again. A null list means nothing is pending.
        for (Runnable runnable : tasks) runnable.run();
        Objects.requireNonNull(this.pendingTasks, "null reference");
        this.pendingTasks.clear();
    }
}
