/*
 * Task whose behavior depends on what its constructor stores in target and flag. With a
 * ConnectivityMonitor, it takes a signals Bundle, pulls out ad formats and network details, and
 * hands them to a SignalReportTask on the monitor's executor. With an OfflineSignalStore, it
 * either reports or logs the stored offline signals from a database and then clears them, or
 * deletes the database when flag is set. With a SparseBooleanArray, it is a one-shot builder of a
 * FlagCollection. With a list of futures, it combines them around a callable. Every method except
 * tryFinish casts target, so a call that does not match the constructed role throws
 * ClassCastException.
 */
package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SignalUploadTask implements ResultHandler, com.google.android.gms.internal.ads.FutureCallback {
    /**
     * Holds the role object set by the constructor: a SourceHandle, SparseBooleanArray,
     * ConnectivityMonitor, OfflineSignalStore, futures list or String.
     */
    public final Object target;
    /**
     * Its meaning depends on the role. For tryFinish and build it is a one-shot done marker. For
     * uploadOfflineSignals it is the discard switch. submit and onSuccess pass it on unchanged.
     */
    public boolean flag;

    public SignalUploadTask(SourceHandle source) {
        this.target = source;
    }

    /**
     * Builder role: keys are collected through addFormat until build wraps the array in a
     * FlagCollection. flag starts false, so both checks pass until build runs.
     */
    public SignalUploadTask() {
        this.target = new SparseBooleanArray();
    }

    /**
     * Synchronized on this object, so only the first caller sees flag false and gets true. Every
     * later call returns false. notifyAll wakes any threads waiting on this object's monitor.
     */
    public final synchronized boolean tryFinish() {
        if (this.flag) {
            return false;
        }
        this.flag = true;
        notifyAll();
        return true;
    }

    /**
     * target must be the futures list given to the FixedList constructor. flag and executor go
     * into the CombinedFuture along with the callable.
     */
    public final <C> FutureResult<C> submit(Callable<C> callable, Executor executor) {
        return new com.google.android.gms.internal.ads.CombinedFuture<>((com.google.android.gms.internal.ads.FixedList) this.target, this.flag, executor, callable);
    }

    @Override
    public final void onFailure(Throwable th2) {
        // Only a warning is logged, and no report task is scheduled when the bundle could not be
        // obtained.
        AdLog.warn("Failed to get signals bundle");
    }

    @Override
    public final void onSuccess(Object obj) {
        Bundle bundle = (Bundle) obj;
        // Nothing is parsed or reported when the monitor's adsUtils.zzC() returns true.
        if (!((ConnectivityMonitor) this.target).adsUtils.zzC()) {
            Object adTypes = bundle.get("ad_types");
            // Only string entries of a list or string array are taken as ad types.
            List list;
            if (adTypes instanceof List || adTypes instanceof String[]) {
                List source = adTypes instanceof List ? (List) adTypes : Arrays.asList((String[]) adTypes);
                ArrayList names = new ArrayList(source.size());
                for (Object item : source) {
                    if (item instanceof String) {
                        names.add((String) item);
                    }
                }
                list = Collections.unmodifiableList(names);
            } else {
                list = Collections.emptyList();
            }
            // Each ad type string adds exactly one entry, so duplicates repeat in order and
            // unknown names become AD_FORMAT_TYPE_UNSPECIFIED.
            ArrayList formats = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String adType = (String) it.next();
                // 65535 marks "no match". The hash codes only preselect a branch and equals
                // confirms it, so a string whose hash collides still stays unmatched.
                char c = 65535;
                int hashCode = adType.hashCode();
                if (hashCode != -1396342996) {
                    if (hashCode != -1052618729) {
                        if (hashCode != -239580146) {
                            if (hashCode == 604727084 && adType.equals("interstitial")) {
                                c = 1;
                            }
                        } else if (adType.equals("rewarded")) {
                            c = 3;
                        }
                    } else if (adType.equals("native")) {
                        c = 2;
                    }
                } else if (adType.equals("banner")) {
                    c = 0;
                }
                formats.add(c == 0 ? com.google.android.gms.internal.ads.AdFormatType.BANNER : c == 1 ? com.google.android.gms.internal.ads.AdFormatType.INTERSTITIAL : c == 2 ? com.google.android.gms.internal.ads.AdFormatType.NATIVE_APP_INSTALL : c == 3 ? com.google.android.gms.internal.ads.AdFormatType.REWARD_BASED_VIDEO_AD : com.google.android.gms.internal.ads.AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED);
            }
            // A missing device or network bundle is replaced by an empty one. A missing
            // active_network_state then reads as -1, and the lookup falls back to UNSPECIFIED.
            Bundle device = bundle.getBundle("device");
            if (device == null) {
                device = new Bundle();
            }
            Bundle networkBundle = device.getBundle("network");
            if (networkBundle == null) {
                networkBundle = new Bundle();
            }
            com.google.android.gms.internal.ads.ConnectionState networkState = ConnectivityMonitor.stateMap.get(networkBundle.getInt("active_network_state", -1), com.google.android.gms.internal.ads.ConnectionState.UNSPECIFIED);
            ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
            NetworkSignalBuilder builder = com.google.android.gms.internal.ads.SignalNetworkInfo.newBuilder();
            // Absent keys read as -2 for cnt and 0 for gnt.
            int connectionType = bundle.getInt("cnt", -2);
            int networkType = bundle.getInt("gnt", 0);
            // A cnt of -1 sets retryCount to 2 and leaves connection and cell type unset. Any
            // other value, including the absent -2, sets retryCount to 1 and fills both.
            if (connectionType == -1) {
                monitor.retryCount = 2;
            } else {
                monitor.retryCount = 1;
                // cnt 0 gives connection type 2 and cnt 1 gives 3. Anything else, such as the
                // absent default -2, gives 1.
                if (connectionType == 0) {
                    builder.setConnectionType(2);
                } else if (connectionType != 1) {
                    builder.setConnectionType(1);
                } else {
                    builder.setConnectionType(3);
                }
                int cellType;
                // The listed gnt codes give cell type 2 or 3, and code 13 gives 5. Any other code,
                // including an absent gnt of 0, falls to the default of 1.
                switch (networkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        cellType = 2;
                        break;
                    case 13:
                        cellType = 5;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        cellType = 3;
                        break;
                    default:
                        cellType = 1;
                        break;
                }
                // The same check-and-clear of built comes before every write to message in this
                // class. Keep it ahead of any new write.
                if (builder.built) {
                    builder.copyOnWrite();
                    builder.built = false;
                }
                com.google.android.gms.internal.ads.SignalNetworkInfo.setCellType(builder.message, cellType);
            }
            // The report task captures flag, the format list and the built network info, and runs
            // on the monitor's executor rather than here.
            com.google.android.gms.internal.ads.SignalNetworkInfo network = builder.build();
            ((ConnectivityMonitor) this.target).executor.execute(new SignalReportTask(this, this.flag, formats, network, networkState));
        }
    }

    /**
     * build and addFormat both pass !flag to checkState, and build sets flag. Every later call therefore
     * passes false.
     */
    public final FlagCollection build() {
        com.google.android.gms.internal.ads.Assertions.checkState(!this.flag);
        this.flag = true;
        return new FlagCollection((SparseBooleanArray) this.target);
    }

    /**
     * Sets key i to true and returns this for chaining. Adding a duplicate key just sets it again.
     * Once build has set flag, the state check fails.
     */
    public final SignalUploadTask addFormat(int i) {
        com.google.android.gms.internal.ads.Assertions.checkState(!this.flag);
        ((SparseBooleanArray) this.target).append(i, true);
        return this;
    }

    @Override
    public final Object uploadOfflineSignals(Object obj) {
        // obj must be the open SQLiteDatabase that holds the offline signal tables. The method
        // returns null on every path.
        OfflineSignalStore store = (OfflineSignalStore) this.target;
        boolean discard = this.flag;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        // When flag is true, the whole OfflineUpload.db database is deleted. Nothing is read,
        // reported or reset.
        if (discard) {
            store.context.deleteDatabase("OfflineUpload.db");
        } else {
            ConfigFlag<Boolean> offlineReportingFlag = ConfigFlags.offlineSignalReporting;
            // The config flag chooses between two paths. One sends analytics events: one oa_upload
            // summary plus one oa_signals event per stored signal. The other logs an
            // OfflineSignalUpload message and an SdkVersionRecord message.
            if (ServiceRegistry.INSTANCE.tertiary.get(offlineReportingFlag).booleanValue()) {
                AnalyticsEvent uploadEvent = AnalyticsEvent.create("oa_upload");
                // readStatistic index 0 fills the failed count and index 1 the total count. The
                // logging branch below uses the same indexes for failed and total requests.
                uploadEvent.params.put("oa_failed_reqs", String.valueOf(com.google.android.gms.internal.ads.OfflineSignalTables.readStatistic(db, 0)));
                uploadEvent.params.put("oa_total_reqs", String.valueOf(com.google.android.gms.internal.ads.OfflineSignalTables.readStatistic(db, 1)));
                uploadEvent.params.put("oa_upload_time", String.valueOf(zzt.zzj().currentTimeMillis()));
                uploadEvent.params.put("oa_last_successful_time", String.valueOf(com.google.android.gms.internal.ads.OfflineSignalTables.readLastSuccessfulRequestTime(db)));
                // The session id is sent as an empty string whenever adSettings.zzC() returns
                // true. The same rule applies to each per-signal event.
                uploadEvent.params.put("oa_session_id", store.adSettings.zzC() ? "" : store.sessionId);
                store.eventReporter.report(uploadEvent);
                ArrayList<com.google.android.gms.internal.ads.SignalRecord> signals = com.google.android.gms.internal.ads.OfflineSignalTables.readSignals(db);
                // The list that recordSignals receives is the same list the per-signal events are
                // built from below.
                OfflineSignalStore.recordSignals(db, signals);
                int size = signals.size();
                for (int i = 0; i < size; i++) {
                    com.google.android.gms.internal.ads.SignalRecord signal = signals.get(i);
                    AnalyticsEvent signalEvent = AnalyticsEvent.create("oa_signals");
                    signalEvent.params.put("oa_session_id", store.adSettings.zzC() ? "" : store.sessionId);
                    com.google.android.gms.internal.ads.SignalNetworkInfo networkInfo = signal.getNetworkInfo();
                    // A signal without a connection type reports network type -1. Otherwise the
                    // stored value is sent minus one, for example 3 becomes 2. Most numeric fields
                    // below use the same minus-one shift.
                    String networkType = "-1";
                    if (networkInfo.hasConnectionType()) {
                        networkType = String.valueOf(networkInfo.getConnectionType() - 1);
                    }
                    // Each AdFormatType is mapped to its enum name, and the string form of that
                    // mapped list is sent.
                    String formats = new TransformedList(signal.getFormats(), (Mapper<com.google.android.gms.internal.ads.AdFormatType, String>) Enum::name).toString();
                    signalEvent.params.put("oa_sig_ts", String.valueOf(signal.getTimestamp()));
                    signalEvent.params.put("oa_sig_status", String.valueOf(signal.getStatus() - 1));
                    signalEvent.params.put("oa_sig_resp_lat", String.valueOf(signal.getResponseLatency()));
                    signalEvent.params.put("oa_sig_render_lat", String.valueOf(signal.getRenderLatency()));
                    signalEvent.params.put("oa_sig_formats", formats);
                    signalEvent.params.put("oa_sig_nw_type", networkType);
                    signalEvent.params.put("oa_sig_wifi", String.valueOf(signal.getWifi() - 1));
                    signalEvent.params.put("oa_sig_airplane", String.valueOf(signal.getAirplane() - 1));
                    signalEvent.params.put("oa_sig_data", String.valueOf(signal.getMobileData() - 1));
                    signalEvent.params.put("oa_sig_nw_resp", String.valueOf(signal.getNetworkResponse()));
                    signalEvent.params.put("oa_sig_offline", String.valueOf(signal.getOffline() - 1));
                    signalEvent.params.put("oa_sig_nw_state", String.valueOf(signal.getNetworkState().number));
                    // The cell type is added only when both fields are present and
                    // getConnectionType() is 2.
                    if (networkInfo.hasCellType() && networkInfo.hasConnectionType() && networkInfo.getConnectionType() == 2) {
                        signalEvent.params.put("oa_sig_cell_type", String.valueOf(networkInfo.getCellType() - 1));
                    }
                    store.eventReporter.report(signalEvent);
                }
            } else {
                // versionKind stays 2 unless versionInfo.isAlternate is true, in which case it
                // becomes 0 before setKind.
                int versionKind = 2;
                ArrayList<com.google.android.gms.internal.ads.SignalRecord> signals = com.google.android.gms.internal.ads.OfflineSignalTables.readSignals(db);
                com.google.android.gms.internal.ads.MessageBuilder uploadBuilder = com.google.android.gms.internal.ads.OfflineSignalUpload.newBuilder();
                String packageName = store.context.getPackageName();
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setPackageName((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, packageName);
                String model = Build.MODEL;
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setModel((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, model);
                // Index 0 is read for failed requests and index 1 for total requests, the same as
                // in the event branch.
                int failedRequests = com.google.android.gms.internal.ads.OfflineSignalTables.readStatistic(db, 0);
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setFailedRequests((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, failedRequests);
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setSignals((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, signals);
                int totalRequests = com.google.android.gms.internal.ads.OfflineSignalTables.readStatistic(db, 1);
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setTotalRequests((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, totalRequests);
                long uploadTime = zzt.zzj().currentTimeMillis();
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setUploadTime((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, uploadTime);
                long lastSuccessTime = com.google.android.gms.internal.ads.OfflineSignalTables.readLastSuccessfulRequestTime(db);
                if (uploadBuilder.built) {
                    uploadBuilder.copyOnWrite();
                    uploadBuilder.built = false;
                }
                com.google.android.gms.internal.ads.OfflineSignalUpload.setLastSuccessfulTime((com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.message, lastSuccessTime);
                // The upload message is built before recordSignals runs, and it is logged only
                // after the signals are recorded.
                com.google.android.gms.internal.ads.OfflineSignalUpload upload = (com.google.android.gms.internal.ads.OfflineSignalUpload) uploadBuilder.build();
                OfflineSignalStore.recordSignals(db, signals);
                store.logger.log(new OfflineUploadEvent(upload));
                com.google.android.gms.internal.ads.MessageBuilder versionBuilder = com.google.android.gms.internal.ads.SdkVersionRecord.newBuilder();
                int versionMajor = store.versionInfo.versionMajor;
                if (versionBuilder.built) {
                    versionBuilder.copyOnWrite();
                    versionBuilder.built = false;
                }
                com.google.android.gms.internal.ads.SdkVersionRecord.setMajor((com.google.android.gms.internal.ads.SdkVersionRecord) versionBuilder.message, versionMajor);
                int versionMinor = store.versionInfo.versionMinor;
                if (versionBuilder.built) {
                    versionBuilder.copyOnWrite();
                    versionBuilder.built = false;
                }
                com.google.android.gms.internal.ads.SdkVersionRecord.setMinor((com.google.android.gms.internal.ads.SdkVersionRecord) versionBuilder.message, versionMinor);
                if (true == store.versionInfo.isAlternate) {
                    versionKind = 0;
                }
                if (versionBuilder.built) {
                    versionBuilder.copyOnWrite();
                    versionBuilder.built = false;
                }
                com.google.android.gms.internal.ads.SdkVersionRecord.setKind((com.google.android.gms.internal.ads.SdkVersionRecord) versionBuilder.message, versionKind);
                // The version record is logged right after the upload event, followed by log code
                // 10004.
                com.google.android.gms.internal.ads.SdkVersionRecord version = (com.google.android.gms.internal.ads.SdkVersionRecord) versionBuilder.build();
                store.logger.log(new com.google.android.gms.internal.ads.ValueHolder(version));
                store.logger.logCode(10004);
            }
            // Both branches end the same way: every stored signal row is deleted, and the
            // failed_requests and total_requests counters are reset to 0. The next upload
            // therefore starts from an empty store.
            db.delete("offline_signal_contents", null, null);
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", (Integer) 0);
            db.update("offline_signal_statistics", contentValues, "statistic_name = ?", new String[]{"failed_requests"});
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("value", (Integer) 0);
            db.update("offline_signal_statistics", contentValues2, "statistic_name = ?", new String[]{"total_requests"});
        }
        return null;
    }

    /**
     * onSuccess role: flag is passed unchanged into every SignalReportTask it schedules.
     */
    public SignalUploadTask(ConnectivityMonitor connectivityMonitor, boolean z) {
        this.target = connectivityMonitor;
        this.flag = z;
    }

    /**
     * uploadOfflineSignals role: a true flag deletes the database instead of uploading and
     * clearing it.
     */
    public SignalUploadTask(OfflineSignalStore store, boolean z) {
        this.target = store;
        this.flag = z;
    }

    /**
     * submit role: the futures list becomes target, and flag is forwarded to the CombinedFuture.
     */
    public SignalUploadTask(boolean z, com.google.android.gms.internal.ads.FixedList futures) {
        this.flag = z;
        this.target = futures;
    }

    public SignalUploadTask(boolean z, String str) {
        this.flag = z;
        this.target = str;
    }
}
