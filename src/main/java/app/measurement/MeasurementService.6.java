package app.measurement;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import app.measurement.proto.JobSchedulerCompat;
import app.measurement.proto.MainThreadCheck;
import app.measurement.proto.ProtoEvent;
import app.measurement.proto.ProtoParam;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class MeasurementService implements EventSink {

    public static volatile MeasurementService instance;
    public final com.google.android.gms.measurement.internal.CoB_2 appContext;
    public final ServiceHelper taskRunner;
    public final ServiceRegistry registry;

    public EventDatabase database;
    public final com.google.android.gms.measurement.internal.NuE_2 eventLogger;
    public final com.google.android.gms.measurement.internal.cOP_2 appFieldCache;

    public ServiceState serviceState;
    public AdIdProvider adIdProvider;
    public UploadManager deferredTasks;
    public boolean fetchInProgress;
    public boolean initialized2;

    public long backoffTime;

    public final Callbacks callback = new com.google.android.gms.measurement.internal.COX_2(this);

    public final void scheduleUpload() {
        getThreadGuard().AUZ();
        ensureStarted();

        // Uploads stay suspended for one hour after backoffTime. The abs means a clock that moved
        // backwards also counts as recent. For example, a backoff set 20 minutes ago leaves
        // 2,400,000 ms.
        if (this.backoffTime > 0L) {
            long abs = Math.abs(getClock().elapsedRealtime() - this.backoffTime);
            long millis = 3600000L - abs;
            if (millis > 0L) {
                getLogger().CoB.Aux("Upload has been suspended. Will update scheduling later in approximately ms", Long.valueOf(millis));
                getNetworkReceiver().unregister();
                UploadManager scheduler = this.deferredTasks;
                requireInitialized(scheduler);
                scheduler.cancel();
                return;
            }
            // The hour has passed, so the suspension is cleared for later calls.
            this.backoffTime = 0L;
        }
        if (!this.appContext.AUZ() || !hasStoredEvents()) {
            getLogger().CoB.aux("Nothing to upload or uploading impossible");
            getNetworkReceiver().unregister();
            UploadManager scheduler = this.deferredTasks;
            requireInitialized(scheduler);
            scheduler.cancel();
            return;
        }
        long currentTimeMillis = getClock().currentTimeMillis();
        getAppSettings();
        long max = Math.max(0L, Flags.UPLOAD_INTERVAL.get(null).longValue());
        EventDatabase evventsdatabase = this.database;
        requireInitialized(evventsdatabase);
        // Realtime rows in either raw_events or queue select the shorter realtime or debug
        // interval below.
        boolean lair = (evventsdatabase.queryCount("select count(1) > 0 from raw_events where realtime = 1", null) != 0L);
        if (!lair) {
            EventDatabase evventsdatabase2 = this.database;
            requireInitialized(evventsdatabase2);
            long j2 = evventsdatabase2.queryCount("select count(1) > 0 from queue where has_realtime = 1", null);
            lair = (j2 != 0L);
        }
        long j;
        if (lair) {
            String string = getAppSettings().getString("debug.firebase.analytics.app", "");
            // An empty value or ".none." means no debug app is set.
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
        // Both queries default to 0, so max2 is 0 only when both tables are empty. In that case j5
        // stays 0 and the upload is canceled below.
        long max2 = Math.max(queryLong, queryLong2);
        long j5 = 0L;
        if (max2 != 0L) {
            // A timestamp in the future is mirrored into the past by the same distance. For
            // example, now=1000 and max2=1200 give 800, so a clock skew cannot push the next
            // upload further out.
            long abs2 = currentTimeMillis - Math.abs(max2 - currentTimeMillis);
            long abs3 = Math.abs(j3 - currentTimeMillis);
            long abs4 = currentTimeMillis - Math.abs(j4 - currentTimeMillis);
            long max3 = Math.max(currentTimeMillis - abs3, abs4);
            // By default, the next upload is the newest data time plus UPLOAD_INTERVAL.
            j5 = max + abs2;
            // With realtime data and an earlier upload or fetch on record, the shorter realtime or
            // debug interval applies from the earlier of the two times.
            if (lair && max3 > 0L) {
                j5 = Math.min(abs2, max3) + j;
            }
            com.google.android.gms.measurement.internal.NuE_2 eventUtils = this.eventLogger;
            requireInitialized(eventUtils);
            // When CoM9 rejects max3 for interval j, the next time is counted from max3 instead.
            if (!eventUtils.CoM9(max3, j)) {
                j5 = max3 + j;
            }
            // When the last fetch is at or after the newest stored data, retries back off
            // exponentially. Each step adds UPLOAD_RETRY_TIME * 2^i until the time passes abs4.
            // For example, a retry time of 1000 adds 1000, 2000, 4000 in turn. Once the count
            // (capped at 20) runs out, j5 becomes 0 and nothing is scheduled.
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
                    j5 += Math.max(0L, Flags.UPLOAD_RETRY_TIME.get(null).longValue()) * (1L << i3);
                    if (j5 > abs4) {
                        break;
                    }
                    i3++;
                }
            }
        }
        // Zero means there is no stored data or the retries are used up.
        if (j5 == 0) {
            getLogger().CoB.aux("Next upload time is 0");
            getNetworkReceiver().unregister();
            UploadManager scheduler2 = this.deferredTasks;
            requireInitialized(scheduler2);
            scheduler2.cancel();
            return;
        }
        com.google.android.gms.measurement.internal.cOP_2 networkInfo = this.appFieldCache;
        requireInitialized(networkInfo);
        // With no network, nothing is scheduled. The connectivity receiver is registered only
        // once, guarded by the registered flag, and records the current connection state when it
        // registers.
        if (!networkInfo.coV()) {
            getLogger().CoB.aux("No network");
            NetworkReceiver receiverVar3 = getNetworkReceiver();
            receiverVar3.service.ensureStarted();
            receiverVar3.service.getThreadGuard().AUZ();
            if (!receiverVar3.registered) {
                Context context = receiverVar3.service.appContext.aux;
                IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(receiverVar3, networkFilter);
                com.google.android.gms.measurement.internal.cOP_2 networkInfo2 = receiverVar3.service.appFieldCache;
                requireInitialized(networkInfo2);
                receiverVar3.connected = networkInfo2.coV();
                receiverVar3.service.getLogger().CoB.Aux("Registering connectivity change receiver. Network connected", Boolean.valueOf(receiverVar3.connected));
                receiverVar3.registered = true;
            }
            UploadManager scheduler3 = this.deferredTasks;
            requireInitialized(scheduler3);
            scheduler3.cancel();
            return;
        }
        long j7 = this.adIdProvider.retryTimer.get();
        getAppSettings();
        long max8 = Math.max(0L, Flags.UPLOAD_BACKOFF_INTERVAL.get(null).longValue());
        com.google.android.gms.measurement.internal.NuE_2 eventUtils2 = this.eventLogger;
        requireInitialized(eventUtils2);
        // The upload is never earlier than UPLOAD_BACKOFF_INTERVAL after the retry timer, unless
        // CoM9 accepts that pair.
        if (!eventUtils2.CoM9(j7, max8)) {
            j5 = Math.max(j5, max8 + j7);
        }
        // The network is present, so the connectivity receiver is no longer kept.
        getNetworkReceiver().unregister();
        // A due time already in the past becomes UPLOAD_MIN_DELAY, and the upload timer is stamped
        // with now.
        long abs5 = j5 - getClock().currentTimeMillis();
        if (abs5 <= 0L) {
            getAppSettings();
            abs5 = Math.max(0L, Flags.UPLOAD_MIN_DELAY.get(null).longValue());
            this.adIdProvider.uploadTimer.set(getClock().currentTimeMillis());
        }
        getLogger().CoB.Aux("Upload scheduled in approximately ms", Long.valueOf(abs5));
        UploadManager scheduler4 = this.deferredTasks;
        requireInitialized(scheduler4);
        scheduler4.initialize();
        Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service);
        Context context2 = ((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service).aux;
        if (!com.google.android.gms.measurement.internal.nUR_2.COMJ(context2)) {
            ((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service).aUM().coV.aux("Receiver not registered/enabled");
        }
        if (!com.google.android.gms.measurement.internal.nUR_2.COMK(context2)) {
            ((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service).aUM().coV.aux("Service not registered/enabled");
        }
        // Any earlier job, alarm or timer is canceled before the new one is set.
        scheduler4.cancel();
        ((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service).aUM().CoB.Aux("Scheduling upload, millis", Long.valueOf(abs5));
        long triggerAt = ((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service).coV.aUx() + abs5;
        Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service);
        long max10 = Math.max(0L, Flags.IMMEDIATE_UPLOAD_THRESHOLD.get(null).longValue());
        // Short delays also start the in-process timer, but only if it is not already running
        // (lastRun 0).
        if (abs5 < max10) {
            if (!(scheduler4.getTimer().lastRun != 0L)) {
                scheduler4.getTimer().start(abs5);
            }
        }
        Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service);
        if (Build.VERSION.SDK_INT >= 24) {
            Context context3 = ((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service).aux;
            ComponentName componentName = new ComponentName(context3, "com.google.android.gms.measurement.AppMeasurementJobService");
            int id = scheduler4.getJobId();
            PersistableBundle extras = new PersistableBundle();
            extras.putString("action", "com.google.android.gms.measurement.UPLOAD");
            // The job runs no sooner than the delay and no later than twice the delay. For
            // example, 60000 ms gives a window of 60 to 120 seconds.
            JobInfo.Builder builder = new JobInfo.Builder(id, componentName)
                .setMinimumLatency(abs5)
                .setOverrideDeadline(abs5 + abs5)
                .setExtras(extras);
            JobInfo info = builder.build();
            Method scheduleMethod = JobSchedulerCompat.scheduleAsPackage;
            JobScheduler scheduler = (JobScheduler) context3.getSystemService("jobscheduler");
            Objects.requireNonNull(scheduler);
            int result;
            // The reflective scheduleAsPackage is used only when it was found and
            // UPDATE_DEVICE_STATS is granted (0 is PERMISSION_GRANTED). Otherwise the plain
            // schedule call is used.
            if (JobSchedulerCompat.scheduleAsPackage != null && context3.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS") == 0) {
                Method method = JobSchedulerCompat.myUserId;
                if (method != null) {
                    try {
                        // For a static method, the receiver argument is ignored. The user id falls
                        // back to 0 when the call fails or returns null.
                        Object invoked = method.invoke(UserHandle.class);
                        int value;
                        if (invoked != null) {
                            value = ((Integer) invoked).intValue();
                        } else {
                            value = 0;
                        }
                        result = value;
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        ReflectiveOperationException e2 = (ReflectiveOperationException) e;
                        if (Log.isLoggable("JobSchedulerCompat", 6)) {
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
                        // On a successful reflective call, the returned job result is not used. A
                        // failed call falls through to the plain schedule call.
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
                Objects.requireNonNull((com.google.android.gms.measurement.internal.CoB_2) scheduler4.service);
                // Type 2 is ELAPSED_REALTIME_WAKEUP. The repeat interval is never shorter than the
                // delay.
                alarmManager.setInexactRepeating(2, triggerAt, Math.max(Flags.ALARM_REPEAT_INTERVAL.get(null).longValue(), abs5), scheduler4.getAlarmIntent());
            }
        }

        return;

    }

    public final boolean maybeMergeEvents(ProtoEvent incomingEvent, ProtoEvent previousEvent) {
        // Only "_e" events may be merged.
        com.google.android.gms.common.internal.CoY_2.aux(("_e".equals(incomingEvent.getName())));
        requireInitialized(eventLogger);
        ProtoParam candidateRoute = (com.google.android.gms.measurement.internal.NuE_2.CoB(incomingEvent.getParams(), "_sc"));
        String incomingRoute = (candidateRoute == null) ? null : candidateRoute.getStringValue();
        requireInitialized(eventLogger);
        ProtoParam previousRouteCtx = (com.google.android.gms.measurement.internal.NuE_2.CoB(previousEvent.getParams(), "_pc"));
        String previousRoute = (previousRouteCtx == null) ? null : previousRouteCtx.getStringValue();
        // A merge needs the previous event's "_pc" to equal the incoming event's "_sc". A missing
        // "_pc", or a "_pc" with no matching "_sc", returns false without merging.
        if (previousRoute == null || !previousRoute.equals(incomingRoute)) {
            return false;
        } else {
            mergeEngagementTime(incomingEvent, previousEvent);
            return true;
        }
    }

    public final void setUserProperty(UserAttributeParcel param, AppMetadata eventData) {
        getThreadGuard().AUZ();
        ensureStarted();

        if (!isUploadable(eventData)) {
            return;
        }

        // For untracked data, only the app record is ensured and the property is not stored.
        if (!eventData.isTracked) {
            getOrCreateAppRecord(eventData);
            return;
        }

        // An invalid name is reported under "_ev", with the name cut to 24 characters and its
        // length (0 when null).
        int errorCode = getBundleHelper().COJH(param.name);
        if (errorCode != 0) {
            com.google.android.gms.measurement.internal.nUR_2 bundleHelperVar = getBundleHelper();
            String name = param.name;
            getAppSettings();
            String truncatedName = bundleHelperVar.COZ(name, 24, true);
            int length;
            if (param.name == null) {
                length = 0;
            } else {
                length = (param.name.length());
            }
            getBundleHelper().NUL(callback, eventData.appId, errorCode, "_ev", truncatedName, length);
            return;
        }

        // An invalid value is reported with its length only when it is text; other types report 0.
        errorCode = getBundleHelper().COMH(param.name, param.getValue());
        if (errorCode != 0) {
            com.google.android.gms.measurement.internal.nUR_2 bundleHelperVar = getBundleHelper();
            String name = param.name;
            getAppSettings();
            String truncatedName = bundleHelperVar.COZ(name, 24, true);
            Object value = param.getValue();
            int length = 0;
            if (value != null && ((value instanceof String) || (value instanceof CharSequence))) {
                length = String.valueOf(value).length();
            }

            getBundleHelper().NUL(callback, eventData.appId, errorCode, "_ev", truncatedName, length);
            return;
        }


        // A value that normalizes to null is dropped without any report.
        Object storedValue = getBundleHelper().COX(param.name, param.getValue());
        if (storedValue == null) {
            return;
        }
        String propertyId = "_sid";
        // Setting "_sid" also increments "_sno" first, through a recursive call in its own
        // transaction. A missing or non-Long "_sno" is backfilled from the "_s" session row.
        // Failing that, it starts at 0, so the first stored number is 1.
        if (propertyId.equals(param.name)) {
            String appId = eventData.appId;
            Objects.requireNonNull(appId, "null reference");
            requireInitialized(database);

            final UserPropertyRecord session = this.database.getUserProperty(appId, "_sno");
            long sessionNumber = 0;
            if (session == null || !(session.value instanceof Long)) {
                if (session != null) {
                    Object invalidValue = session.value;
                    getLogger().coU.Aux("Retrieved last session number from database does not contain a valid (long) value", invalidValue);
                }

                requireInitialized(this.database);
                EventRow eventRow = this.database.getSessionRow(appId, "_s");
                if (eventRow != null) {
                    sessionNumber = eventRow.value;
                    getLogger().CoB.Aux("Backfill the session number. Last used session number", sessionNumber);
                }
            } else {
                sessionNumber = (Long) session.value;
            }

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
        getLogger().CoB.aUx("Setting user property", appContext.COR.AuN(profile.name), storedValue);
        requireInitialized(database);
        // endTransaction in the finally block rolls back everything unless
        // setTransactionSuccessful was reached.
        database.beginTransaction();

        try {
            MainThreadCheck.enforce();
            // When LAIR_ENABLED is on, setting "_id" clears "_lair" in the same transaction.
            if (appContext.aUM.nuY(null, Flags.LAIR_ENABLED) && "_id".equals(profile.name)) {
                requireInitialized(database);
                database.clearUserProperty(eventData.appId, "_lair");
            }
            getOrCreateAppRecord(eventData);
            requireInitialized(database);
            boolean isInserted = database.insertUserProperty(profile);
            requireInitialized(database);
            // The transaction commits even when the insert is refused. The refusal is reported
            // separately with code 9.
            database.setTransactionSuccessful();

            if (!isInserted) {
                getLogger().aUM.aUx("Too many unique user properties are set. Ignoring user property", appContext.COR.AuN(profile.name), profile.value);
                getBundleHelper().NUL(callback, eventData.appId, 9, null, null, 0);
            }

        } finally {
            requireInitialized(database);
            database.endTransaction();
        }

    }

}
