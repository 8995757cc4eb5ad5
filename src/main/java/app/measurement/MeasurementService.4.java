package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import app.measurement.proto.BundleBatch;
import app.measurement.proto.BundleBatchBuilder;
import app.measurement.proto.EventBuilder;
import app.measurement.proto.EventParam;
import app.measurement.proto.FlagRegistry;
import app.measurement.proto.MeasurementBundle;
import app.measurement.proto.MeasurementBundleBuilder;

public final class MeasurementService implements EventSink {
    public static volatile MeasurementService instance;
    public AdIdProvider adIdProvider;
    public long backoffTime;
    public ServiceModule serviceModule;
    public boolean isUploading;
    public List<Long> pendingIds;
    public EventDatabase database;
    public List<Runnable> pendingTasks;
    public boolean uploadInProgress;
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public long lastFetchTime;
    public final ServiceHelper taskRunner;
    public final com.google.android.gms.measurement.internal.NuE_2 eventLogger;
    public final com.google.android.gms.measurement.internal.cOP_2 appFieldCache;
    public final MeasurementConfigManager appSettings;
    public final Map<String, AppFieldSet> appFieldsByPackage;

    /**
     * Runs one upload pass on the worker thread. It either sends one batch of queued bundles for
     * the next app id with pending data or, when no app has any, refreshes one expired config. The
     * finally block below clears uploadInProgress and calls completeUploadPass even on the early
     * returns.
     */
    public final void uploadEvents() {
        try {
            getThreadGuard().AUZ();
            ensureStarted();
            uploadInProgress = true;
            try {
                Objects.requireNonNull(appContext);
                Boolean serviceDecision = appContext.nUH().AuN;
                // A null decision means the choice has not been made yet. The pass returns without
                // sending and without rescheduling.
                if (serviceDecision == null) {
                    getLogger().coU.aux("Upload data called on the client side before use of service was decided");
                    return;
                }
                if (serviceDecision) {
                    getLogger().aUM.aux("Upload called in the client side when service should be used");
                    return;
                }
                // While a backoff is active, the upload is only rescheduled and never sent.
                if (backoffTime > 0L) {
                    scheduleUpload();
                    return;
                }
                getThreadGuard().AUZ();
                // A non-null pendingIds means an earlier batch is still in flight. Sending again
                // here would upload the same queue rows twice.
                if (pendingIds != null) {
                    getLogger().CoB.aux("Uploading requested multiple times");
                    return;
                }
                com.google.android.gms.measurement.internal.cOP_2 connectivity = appFieldCache;
                requireInitialized(connectivity);
                if (!connectivity.coV()) {
                    getLogger().CoB.aux("Network not connected, ignoring upload request");
                    scheduleUpload();
                    return;
                }
                long now = getClock().currentTimeMillis();
                int maxPasses = getAppSettings().getInt(null, MeasurementFlags.UPLOAD_MAX_PASSES);
                getAppSettings();
                long cutoff = now - MeasurementFlags.UPLOAD_PROCESSING_WINDOW.get(null).longValue();
                // Runs at most maxPasses passes and stops early once processEventBundle returns
                // false. For example, with now = 1,000,000 and a 60,000 ms window, cutoff is
                // 940,000.
                for (int i = 0; i < maxPasses && processEventBundle(null, cutoff); i++) {
                }

                long lastAttempt = adIdProvider.lastUploadAttempt.get();
                if (lastAttempt != 0L) {
                    getLogger().coV.Aux("Uploading events. Elapsed time since last upload attempt (ms)",
                            Math.abs(now - lastAttempt));
                }

                EventDatabase eventDb = this.database;
                requireInitialized(eventDb);
                String appId = eventDb.getNextAppIdToUpload();
                if (!TextUtils.isEmpty(appId)) {
                    // -1 means unset. It becomes the highest raw_events rowid, and stays -1 if the
                    // table is empty or the query fails.
                    if (lastFetchTime == -1L) {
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
                            ((com.google.android.gms.measurement.internal.CoB_2) rawEventsDb.host)
                                    .aUM().aUM.Aux("Error querying raw events", e);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        lastFetchTime = lastRowId;
                    }

                    int maxRows = getAppSettings().getInt(appId, MeasurementFlags.MAX_BUNDLES_PER_BATCH);
                    // Negative flag values are clamped to 0, which then fails the maxBytes check
                    // below, as does a maxRows of 0.
                    int maxBytes = Math.max(0, getAppSettings().getInt(appId, MeasurementFlags.MAX_BATCH_SIZE));
                    EventDatabase queueDb = this.database;
                    requireInitialized(queueDb);
                    queueDb.checkOnWorkerThread();
                    queueDb.checkInitialized();
                    Preconditions.checkArgument(maxRows > 0);
                    Preconditions.checkArgument(maxBytes > 0);
                    Preconditions.checkNotEmpty(appId);

                    List<Pair<MeasurementBundle, Long>> bundles;
                    Cursor queueCursor = null;
                    try {
                        // Reads the oldest rows first (ascending rowid), at most maxRows of them.
                        queueCursor = queueDb.getDatabase().query("queue",
                                new String[]{"rowid", "data", "retry_count"}, "app_id=?",
                                new String[]{appId}, null, null, "rowid", String.valueOf(maxRows));
                        if (!queueCursor.moveToFirst()) {
                            bundles = Collections.emptyList();
                        } else {
                            ArrayList<Pair<MeasurementBundle, Long>> loaded = new ArrayList<>();
                            int totalSize = 0;
                            do {
                                long rowId = queueCursor.getLong(0);
                                byte[] data;
                                try {
                                    byte[] compressed = queueCursor.getBlob(1);
                                    com.google.android.gms.measurement.internal.NuE_2 serializer = queueDb.service.eventLogger;
                                    requireInitialized(serializer);
                                    try {
                                        ByteArrayInputStream input = new ByteArrayInputStream(compressed);
                                        GZIPInputStream gzipInput = new GZIPInputStream(input);
                                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = gzipInput.read(buffer);
                                            // read returns -1 at end of stream, which ends the
                                            // copy.
                                            if (read <= 0) {
                                                break;
                                            }
                                            output.write(buffer, 0, read);
                                        }
                                        gzipInput.close();
                                        input.close();
                                        data = output.toByteArray();
                                    } catch (IOException e) {
                                        ((com.google.android.gms.measurement.internal.CoB_2) serializer.Aux)
                                                .aUM().COX().Aux("Failed to ungzip content", e);
                                        // Rethrown so the outer handler logs it with the app id
                                        // and skips this row.
                                        throw e;
                                    }
                                } catch (IOException e) {
                                    ((com.google.android.gms.measurement.internal.CoB_2) queueDb.host)
                                            .aUM().COX()
                                            .aUx("Failed to unzip queued bundle. appId",
                                                    com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                                    // In a do-while, continue jumps to the loop condition, so the
                                    // cursor still advances past the unreadable row.
                                    continue;
                                }
                                // Stop before the batch would exceed its size limit; the first bundle is always taken.
                                if (!loaded.isEmpty() && data.length + totalSize > maxBytes) {
                                    break;
                                }
                                MeasurementBundleBuilder builder;
                                try {
                                    builder = com.google.android.gms.measurement.internal.NuE_2
                                            .pRn(MeasurementBundle.newBuilder(), data);
                                } catch (IOException e) {
                                    ((com.google.android.gms.measurement.internal.CoB_2) queueDb.host)
                                            .aUM().COX()
                                            .aUx("Failed to merge queued bundle. appId",
                                                    com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                                    continue;
                                }
                                // A NULL retry_count leaves the builder's retry count untouched.
                                if (!queueCursor.isNull(2)) {
                                    builder.setRetryCount(queueCursor.getInt(2));
                                }
                                totalSize += data.length;
                                loaded.add(Pair.create((MeasurementBundle) builder.build(), Long.valueOf(rowId)));
                            } while (queueCursor.moveToNext() && totalSize <= maxBytes);
                            bundles = loaded;
                        }
                    } catch (SQLiteException e) {
                        ((com.google.android.gms.measurement.internal.CoB_2) queueDb.host)
                                .aUM().COX()
                                .aUx("Error querying bundles. appId",
                                        com.google.android.gms.measurement.internal.CoY_2.nUR(appId), e);
                        // A query error yields an empty list, so nothing is sent this pass.
                        bundles = Collections.emptyList();
                    } finally {
                        if (queueCursor != null) {
                            queueCursor.close();
                        }
                    }

                    if (!bundles.isEmpty()) {
                        // Grouping is applied only when analytics storage is granted. Otherwise
                        // bundles with different grouping ids go in the same batch.
                        if (getConsentSetting(appId).isAnalyticsStorageGranted()) {
                            // Only bundles sharing the first non-empty grouping id are sent together.
                            String groupingId = null;
                            for (Pair<MeasurementBundle, Long> entry : bundles) {
                                MeasurementBundle bundle = entry.first;
                                if (!TextUtils.isEmpty(bundle.getGroupingId())) {
                                    groupingId = bundle.getGroupingId();
                                    break;
                                }
                            }
                            if (groupingId != null) {
                                for (int i = 0; i < bundles.size(); i++) {
                                    MeasurementBundle bundle = bundles.get(i).first;
                                    if (!TextUtils.isEmpty(bundle.getGroupingId())
                                            && !bundle.getGroupingId().equals(groupingId)) {
                                        // Keeps bundles 0..i-1, including those with an empty id.
                                        // Ids "", "a", "", "b" send the first three. Since the
                                        // first non-empty id is the one matched, i is at least 1
                                        // and the list stays non-empty.
                                        bundles = bundles.subList(0, i);
                                        break;
                                    }
                                }
                            }
                        }

                        BundleBatchBuilder batch = BundleBatch.newBuilder();
                        int size = bundles.size();
                        ArrayList<Long> rowIds = new ArrayList<>(bundles.size());
                        // Identifiers are kept only when the setting allows it and analytics
                        // storage is granted.
                        boolean keepIds = getAppSettings().isIdCollectionEnabled(appId)
                                && getConsentSetting(appId).isAnalyticsStorageGranted();
                        boolean analyticsGranted = getConsentSetting(appId).isAnalyticsStorageGranted();
                        boolean adStorageGranted = getConsentSetting(appId).isAdStorageGranted();
                        for (int i = 0; i < size; i++) {
                            MeasurementBundleBuilder builder = bundles.get(i).first.toBuilder();
                            rowIds.add(bundles.get(i).second);
                            getAppSettings().getClientVersion();
                            // Upload fields are reset before being restamped, so values from an
                            // earlier failed attempt do not carry over.
                            builder.resetUploadFields();
                            builder.setUploadTimestamp(now);
                            Objects.requireNonNull(appContext);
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
                            // The hash covers the bundle after stamping and consent clearing.
                            // Moving this above those steps changes the hash.
                            if (getAppSettings().getBoolean(appId, MeasurementFlags.ADD_BUNDLE_HASH)) {
                                byte[] bundleBytes = builder.build().toByteArray();
                                com.google.android.gms.measurement.internal.NuE_2 hasher = this.eventLogger;
                                requireInitialized(hasher);
                                builder.setBundleHash(hasher.nUH(bundleBytes));
                            }
                            batch.addBundle(builder);
                        }

                        String batchDump;
                        // Priority 2 is Log.VERBOSE. The readable dump is built only when verbose
                        // logging is on for the tag.
                        if (Log.isLoggable(getLogger().NuU(), 2)) {
                            com.google.android.gms.measurement.internal.NuE_2 printer = this.eventLogger;
                            requireInitialized(printer);
                            batchDump = printer.PRn(batch.build());
                        } else {
                            batchDump = null;
                        }
                        requireInitialized(this.eventLogger);
                        byte[] payload = batch.build().toByteArray();
                        getAppSettings();
                        String uploadUrl = MeasurementFlags.UPLOAD_URL.get(null);
                        try {
                            // The URL is parsed before pendingIds is set. A malformed URL
                            // therefore leaves no rows marked as in flight.
                            URL url = new URL(uploadUrl);
                            Preconditions.checkArgument(!rowIds.isEmpty());
                            if (pendingIds != null) {
                                getLogger().COX()
                                        .aux("Set uploading progress before finishing the previous upload");
                            } else {
                                // While pendingIds is set, later passes stop at the "Uploading
                                // requested multiple times" check.
                                pendingIds = new ArrayList<>(rowIds);
                            }
                            adIdProvider.lastUploadStart.set(now);
                            // size is at least 1 here, so "?" is only a fallback.
                            String firstAppId = size > 0 ? batch.getFirstBundle().getAppId() : "?";
                            getLogger().COZ()
                                    .AUZ("Uploading data. app, uncompressed size, data", firstAppId,
                                            payload.length, batchDump);
                            isUploading = true;
                            com.google.android.gms.measurement.internal.cOP_2 uploader = appFieldCache;
                            requireInitialized(uploader);
                            UploadTasks.UploadCallback callback = new UploadTasks.UploadCallback(this, appId);
                            uploader.AUZ();
                            uploader.auX();
                            Preconditions.checkNotNull(url);
                            Preconditions.checkNotNull(payload);
                            Preconditions.checkNotNull(callback);
                            ((com.google.android.gms.measurement.internal.CoB_2) uploader.Aux).coU()
                                    .COZ(new NetworkUploadTask(uploader, appId, url, payload, null, callback));
                        } catch (MalformedURLException e) {
                            getLogger().COX()
                                    .aUx("Failed to parse upload URL. Not uploading. appId",
                                            com.google.android.gms.measurement.internal.CoY_2.nUR(appId), uploadUrl);
                        }
                    }
                } else {
                    // Resetting to -1 makes the next pass read the newest raw_events rowid again.
                    lastFetchTime = -1L;
                    EventDatabase configDb = this.database;
                    requireInitialized(configDb);
                    getAppSettings();
                    // Configs fetched before this time are expired. For example, now 10,000,000
                    // minus a TTL of 3,600,000 gives 6,400,000.
                    long staleBefore = now - AppSettings.getConfigTtl();
                    configDb.checkOnWorkerThread();
                    configDb.checkInitialized();
                    String staleAppId = null;
                    Cursor cursor = null;
                    try {
                        // Only apps that have raw events and an expired config qualify. The
                        // ascending sort puts NULL failure times first in SQLite, then the oldest
                        // failures.
                        cursor = configDb.getDatabase()
                                .rawQuery("select app_id from apps where app_id in (select distinct app_id from raw_events) and config_fetched_time < ? order by failed_config_fetch_time limit 1;",
                                        new String[]{String.valueOf(staleBefore)});
                        if (!cursor.moveToFirst()) {
                            ((com.google.android.gms.measurement.internal.CoB_2) configDb.host)
                                    .aUM().CoB.aux("No expired configs for apps with pending events");
                        } else {
                            staleAppId = cursor.getString(0);
                        }
                    } catch (SQLiteException e) {
                        ((com.google.android.gms.measurement.internal.CoB_2) configDb.host)
                                .aUM().aUM.Aux("Error selecting expired configs", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (!TextUtils.isEmpty(staleAppId)) {
                        EventDatabase appDb = this.database;
                        requireInitialized(appDb);
                        AppInfo app = appDb.getApp(staleAppId);
                        if (app != null) {
                            refreshConfig(app);
                        }
                    }
                }
            } finally {
                uploadInProgress = false;
                completeUploadPass();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a day number whose boundaries are shifted by a random per-install offset.
     */
    public final long getCurrentDayIndex() {
        long now = getClock().currentTimeMillis();
        AdIdProvider midnightHelper = this.adIdProvider;
        midnightHelper.checkInitialized();
        midnightHelper.checkOnWorkerThread();
        long offset = midnightHelper.dayOffset.get();
        // 0 marks an unset offset. The stored offset lies in 1..86,400,000 ms, so it is never 0
        // once set.
        if (offset == 0L) {
            offset = ((com.google.android.gms.measurement.internal.CoB_2) midnightHelper.host)
                    .NUL().NuE().nextInt(86400000) + 1L;
            midnightHelper.dayOffset.set(offset);
        }
        // For example, now 172,800,000 with offset 43,200,000 gives 216,000,000 / 86,400,000 = 2,
        // using integer division.
        return (now + offset) / 1000L / 60L / 60L / 24L;
    }

    /**
     * True when any id is non-empty. The alternate id counts only when the flag is on for this
     * app.
     */
    public final boolean isUploadable(AppMetadata appMetadata) {
        FlagRegistry.ensureLoaded();
        AppSettings settings = getAppSettings();
        if (settings.getBoolean(appMetadata.appId, MeasurementFlags.CHECK_ALTERNATE_APP_ID)) {
            return !TextUtils.isEmpty(appMetadata.primaryAppId) || !TextUtils.isEmpty(appMetadata.alternateAppId) || !TextUtils.isEmpty(appMetadata.secondaryAppId);
        }
        return !TextUtils.isEmpty(appMetadata.primaryAppId) || !TextUtils.isEmpty(appMetadata.secondaryAppId);
    }

    public final void mergeEngagementTime(EventBuilder engagementEvent, EventBuilder targetEvent) {
        // Throws IllegalArgumentException unless the source event is named "_e".
        Preconditions.checkArgument("_e".equals(engagementEvent.getName()));
        requireInitialized(eventLogger);
        EventParam durationEntry = com.google.android.gms.measurement.internal.NuE_2.CoB(engagementEvent.getParams(), "_et");
        // Nothing changes unless the source carries a positive integer "_et".
        if (durationEntry != null && durationEntry.hasIntValue() && durationEntry.getIntValue() > 0L) {
            long duration = durationEntry.getIntValue();
            requireInitialized(eventLogger);
            EventParam existingDuration = com.google.android.gms.measurement.internal.NuE_2.CoB(targetEvent.getParams(), "_et");
            // A missing or non-positive target value is replaced rather than added to. For
            // example, 300 + 200 gives 500, while 300 with a target of -5 gives 300.
            long totalDuration = existingDuration != null && existingDuration.getIntValue() > 0L
                    ? duration + existingDuration.getIntValue() : duration;
            requireInitialized(eventLogger);
            com.google.android.gms.measurement.internal.NuE_2.COR(targetEvent, "_et", totalDuration);
            requireInitialized(eventLogger);
            // Sets "_fr" to 1 on the source event, and only after its duration has been moved to
            // the target.
            com.google.android.gms.measurement.internal.NuE_2.COR(engagementEvent, "_fr", 1L);
        }
    }

}
