/*
 * Tests the signals path: a sender that asks for network signals on ad load or failure within a
 * per-process limit, the monitor that turns the returned bundle into a SignalRecord, and the
 * upload of offline signals stored in SQLite. setUp resets the static invocation count and the
 * flags, and builds the monitor over hand-completed futures and an inline executor. Records the
 * monitor logs land in a blocking queue the tests poll.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.AdFormatType;
import com.google.android.gms.internal.ads.MultiRoleHolder;
import com.google.android.gms.internal.ads.OfflineSignalTables;
import com.google.android.gms.internal.ads.SignalRecord;
import com.google.android.gms.internal.ads.ConnectionState;
import com.google.android.gms.internal.ads.OfflineSignalUpload;
import com.google.android.gms.internal.ads.ValueHolder;
import com.google.android.gms.internal.ads.SdkEventLogger;
import com.google.android.gms.internal.ads.ListenableAdFuture;
import com.google.android.gms.internal.ads.SdkVersionRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.ads2.NetworkStateCallback;

/** Throttled signal requests, the signals report and the offline signal upload. */
@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    /**
     * The queue receives whatever the monitor logs, and a test can wait on it with a timeout.
     */
    final BlockingQueue<Object> logged = new LinkedBlockingQueue<>();
    /**
     * Each signals request made through the callbacks adds a new unset future, which the test
     * completes by hand.
     */
    final List<ListenableAdFuture<Bundle>> requests = new ArrayList<>();
    final zzg settings = new zzg();
    ConnectivityMonitor monitor;

    @Before
    public void setUp() {
        // The count is static and would carry over between tests, so it is reset. With the limit
        // set to 1, only the first request in a test goes out.
        ThrottledSignalSender.invocationCount = 0;
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.THROTTLED_SIGNALS_ENABLED, true);
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.THROTTLED_SIGNALS_LIMIT, 1);
        NetworkCallbacks callbacks = () -> {
            ListenableAdFuture<Bundle> request = new ListenableAdFuture<>();
            requests.add(request);
            return request;
        };
        // Runnable::run makes the holder's executor run tasks on the calling thread.
        monitor = new ConnectivityMonitor(RuntimeEnvironment.getApplication(), callbacks, logged::add,
                new MultiRoleHolder((java.util.concurrent.Executor) Runnable::run), settings);
    }

    @Test
    public void loadedAdSendsOneThrottledSignalsReport() throws Exception {
        ThrottledSignalSender sender = new ThrottledSignalSender(monitor, settings);
        sender.onAdLoaded();
        sender.onAdFailedToLoad(null);
        // Loaded and failed each count as an invocation, but the limit of 1 lets only the first
        // one make a request.
        assertEquals("limit 1", 1, requests.size());
        Bundle signals = new Bundle();
        signals.putStringArrayList("ad_types", new ArrayList<>(List.of("banner", "native", "video")));
        signals.putInt("cnt", 1);
        signals.putInt("gnt", 13);
        Bundle network = new Bundle();
        network.putInt("active_network_state", NetworkInfo.DetailedState.CONNECTED.ordinal());
        Bundle device = new Bundle();
        device.putBundle("network", network);
        signals.putBundle("device", device);
        // Completing the request hands the bundle to the monitor. The poll waits up to 10 s for
        // the resulting record.
        requests.get(0).set(signals);
        SignalRecord report = (SignalRecord) logged.poll(10, TimeUnit.SECONDS);
        assertEquals(2, report.getStatus());
        // The three ad type strings become BANNER, NATIVE_APP_INSTALL and, for "video",
        // AD_FORMAT_TYPE_UNSPECIFIED, in that order.
        assertEquals(List.of(AdFormatType.BANNER, AdFormatType.NATIVE_APP_INSTALL, AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED), report.getFormats());
        assertEquals(3, report.getNetworkInfo().getConnectionType());
        assertEquals(5, report.getNetworkInfo().getCellType());
        assertEquals(ConnectionState.CONNECTED, report.getNetworkState());
        // A successful report leaves retryCount at 1. The unknown-connection case below leaves it
        // at 2.
        assertEquals(1, monitor.retryCount);
    }

    @Test
    public void signalsAreNotRequestedWhenHeldBackOrOff() {
        // Held-back reports and a disabled flag each stop the request on their own, so neither
        // sender adds a future.
        settings.setReportsHeldBack(true);
        new ThrottledSignalSender(monitor, settings).onAdLoaded();
        settings.setReportsHeldBack(false);
        ServiceRegistry.INSTANCE.tertiary.set(AdFlags.THROTTLED_SIGNALS_ENABLED, false);
        new ThrottledSignalSender(monitor, settings).onAdLoaded();
        assertTrue(requests.isEmpty());
    }

    @Test
    public void unknownConnectionLeavesTheNetworkInfoEmpty() {
        Bundle signals = new Bundle();
        signals.putInt("cnt", -1);
        // A cnt of -1 leaves the connection type unset and the network state UNSPECIFIED, and the
        // record's status is 3 rather than 2.
        new SignalUploadTask(monitor, false).onSuccess(signals);
        SignalRecord report = (SignalRecord) logged.poll();
        assertEquals(3, report.getStatus());
        assertFalse(report.getNetworkInfo().hasConnectionType());
        assertEquals(ConnectionState.UNSPECIFIED, report.getNetworkState());
        assertEquals(2, monitor.retryCount);
    }

    static SQLiteDatabase offlineDatabase() throws Exception {
        // create(null) opens an in-memory database, so each call gets fresh tables holding one
        // JSON signal and three statistic rows.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_contents (serialized_proto_data TEXT)");
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        SignalRecord signal = new SignalRecord();
        signal.formats.add(AdFormatType.BANNER);
        signal.network.connectionType = 2;
        signal.network.cellType = 4;
        signal.wifi = 1;
        ContentValues row = new ContentValues();
        row.put("serialized_proto_data", signal.toJson());
        db.insert("offline_signal_contents", null, row);
        String[][] stats = {{"failed_requests", "2"}, {"total_requests", "5"}, {"last_successful_request_time", "1234"}};
        for (String[] stat : stats) {
            row = new ContentValues();
            row.put("statistic_name", stat[0]);
            // Statistic values are stored as numbers, and the upload reads them back as the
            // strings and longs asserted in the tests.
            row.put("value", Long.parseLong(stat[1]));
            db.insert("offline_signal_statistics", null, row);
        }
        return db;
    }

    @Test
    public void offlineSignalsAreReportedAsEventsThenCleared() throws Exception {
        // With offline reporting on, the first event summarises the statistics and session id, and
        // one more event follows for each stored signal.
        ServiceRegistry.INSTANCE.tertiary.set(ConfigFlags.offlineSignalReporting, true);
        List<AnalyticsEvent> events = new ArrayList<>();
        OfflineSignalStore store = new OfflineSignalStore(RuntimeEnvironment.getApplication(), settings, "s1",
                events::add, new SdkEventLogger(), new SdkVersionInfo(1, 2, false));
        SQLiteDatabase db = offlineDatabase();
        new SignalUploadTask(store, false).uploadOfflineSignals(db);
        assertEquals("oa_upload", events.get(0).name);
        assertEquals("2", events.get(0).params.get("oa_failed_reqs"));
        assertEquals("5", events.get(0).params.get("oa_total_reqs"));
        assertEquals("1234", events.get(0).params.get("oa_last_successful_time"));
        assertEquals("s1", events.get(0).params.get("oa_session_id"));
        AnalyticsEvent signal = events.get(1);
        assertEquals("[BANNER]", signal.params.get("oa_sig_formats"));
        // The stored values 2, 4 and 1 for network type, cell type and wifi come out as "1", "3"
        // and "0".
        assertEquals("1", signal.params.get("oa_sig_nw_type"));
        assertEquals("3", signal.params.get("oa_sig_cell_type"));
        assertEquals("0", signal.params.get("oa_sig_wifi"));
        // After the upload the signal table is empty, and statistics 0 and 1 read back as 0.
        assertTrue(OfflineSignalTables.readSignals(db).isEmpty());
        assertEquals(0, OfflineSignalTables.readStatistic(db, 0));
        assertEquals(0, OfflineSignalTables.readStatistic(db, 1));
    }

    @Test
    public void offlineSignalsGoToTheLoggerWhenEventsAreOff() throws Exception {
        SdkEventLogger logger = new SdkEventLogger();
        // The event consumer fails the test if it is called. With the last SdkVersionInfo argument
        // true, the upload goes to the SdkEventLogger instead.
        OfflineSignalStore store = new OfflineSignalStore(RuntimeEnvironment.getApplication(), settings, "s1",
                event -> fail("no events"), logger, new SdkVersionInfo(1, 2, true));
        SQLiteDatabase db = offlineDatabase();
        new SignalUploadTask(store, false).uploadOfflineSignals(db);
        OfflineSignalUpload upload = ((OfflineUploadEvent) logger.events.get(0)).upload;
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), upload.packageName);
        assertEquals(2, upload.failedRequests);
        assertEquals(5, upload.totalRequests);
        assertEquals(1234L, upload.lastSuccessfulTime);
        assertEquals(1, upload.signals.size());
        SdkVersionRecord version = (SdkVersionRecord) ((ValueHolder) logger.events.get(1)).value;
        // The version record carries 1 and 2 from the constructor, and kind 0.
        assertEquals(List.of(1, 2, 0), List.of(version.major, version.minor, version.kind));
        assertEquals(List.of(10004), logger.codes);
        assertTrue(OfflineSignalTables.readSignals(db).isEmpty());
    }

    @Test
    public void networkCallbackTracksAvailability() {
        NetworkStateCallback callback = new NetworkStateCallback();
        // The callback sets and clears the static flag zzs.networkAvailable, which SdkStartTest
        // also checks.
        callback.onAvailable(null);
        assertTrue(zzs.networkAvailable);
        callback.onLost(null);
        assertFalse(zzs.networkAvailable);
    }

    @Test
    public void flagSetAndFinishOpenOnlyOnce() {
        // build returns the formats sorted (5 and 2 become 2, 5) and closes the builder, so a
        // later addFormat throws.
        SignalUploadTask flags = new SignalUploadTask().addFormat(5).addFormat(2);
        FlagCollection set = flags.build();
        assertEquals(List.of(2, 5), List.of(set.get(0), set.get(1)));
        try {
            flags.addFormat(1);
            fail("added after build");
        } catch (IllegalStateException expected) {
        }
        SignalUploadTask condition = new SignalUploadTask((SourceHandle) null);
        // tryFinish succeeds only on the first call. Any later call returns false.
        assertTrue(condition.tryFinish());
        assertFalse(condition.tryFinish());
    }
}
