package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.measurement.internal.CoB_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import config.InitParams;
import ipc.RemoteServiceClient;
import ipc.RequestTracker;
import measurement.StartupConfig;

/** Kinds of app.dispatch.DispatchRunnable run their tasks: parcel pipes, the IPC timeout, the init-complete callback, the analytics client's start-up and default event parameters. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private CoB_2 start(CoB_2 core, Bundle extras) throws Exception {
        core.coU().NuE(new DispatchRunnable(core, new StartupConfig(core.PrN, new InitParams(extras)))).get();
        return core;
    }

    @Test
    public void largeParcelPipesWriteLengthPrefixedAndCopyIntoTheDescriptor() throws Exception {
        final boolean[] closed = new boolean[1];
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        byte[] payload = new byte[300];
        payload[299] = 7;
        new DispatchRunnable(out, payload).run();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(300, in.readInt());
        byte[] read = new byte[300];
        in.readFully(read);
        assertArrayEquals(payload, read);
        assertTrue(closed[0]);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pipe.bin");
        byte[] data = new byte[2500];
        data[2499] = 9;
        new DispatchRunnable(new ByteArrayInputStream(data), ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE)).run();
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void ipcTimeoutFailsOnlyAStillPendingRequest() {
        RequestTracker tracker = new RequestTracker();
        RemoteServiceClient request = new RemoteServiceClient(5);
        tracker.add(request);
        new DispatchRunnable(tracker, request).run();
        assertEquals(3, request.failure.code);
        assertNull(tracker.pendingRequests.get(5));
        assertTrue(tracker.idle);

        RemoteServiceClient answered = new RemoteServiceClient(6);
        new DispatchRunnable(tracker, answered).run();
        assertNull(answered.failure);
    }

    @Test
    public void initCompleteHandsTheStatusToTheListener() {
        InitializationStatus status = new InitializationStatus();
        AtomicReference<InitializationStatus> heard = new AtomicReference<>();
        new DispatchRunnable(new r4_2(status), heard::set).run();
        assertSame(status, heard.get());
    }

    @Test
    public void startUpTakesConsentFromTheManifestOverTheInitExtrasAndPersistsFirstOpenOnce() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("analytics_storage", "denied");
        CoB_2 core = start(new CoB_2(context, false), extras);
        assertEquals("G1-0", core.NuE().COX().serialize());
        assertEquals(30, core.NuE().AUZ.getInt("consent_source", 0));
        assertEquals(core.NuE().COX(), core.NUT().consent);
        assertEquals(core.PrN, core.NuE().AuN.aux());

        Bundle metaData = new Bundle();
        metaData.putBoolean("google_analytics_default_allow_ad_storage", false);
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        core.NuE().AuN.Aux(1L);
        CoB_2 again = start(new CoB_2(context, false), extras);
        assertEquals("G10-", again.NUT().consent.serialize());
        assertEquals(-10, again.NuE().AUZ.getInt("consent_source", 0));
        assertEquals(1L, again.NuE().AuN.aux());
    }

    @Test
    public void aNewGmpAppIdClearsThePreferencesButTheMeasurementSetting() throws Exception {
        CoB_2 core = new CoB_2(context, true);
        core.Aux = "1:1:android:a";
        start(core, null);
        core.NuE().nuF(false);
        core.NuE().aUM.Aux("instance");
        CoB_2 next = new CoB_2(context, true);
        next.Aux = "1:2:android:b";
        start(next, null);
        assertNull(next.NuE().aUM.aux());
        assertEquals(Boolean.FALSE, next.NuE().COZ());
        assertEquals(next.PrN, next.NuE().AuN.aux());
        assertEquals("1:2:android:b", next.NuE().AUZ.getString("gmp_app_id", null));
    }

    @Test
    public void defaultParametersDropInvalidNamesAndTypesAndThoseBeyondTheLimitInNameOrder() throws Exception {
        CoB_2 core = start(new CoB_2(context, true), null);
        Bundle params = new Bundle();
        for (int i = 25; i >= 0; i--) {
            params.putLong(String.format("p%02d", i), i);
        }
        params.putString("_own", "x");
        params.putInt("count", 1);
        params.putParcelableArrayList("items", new ArrayList<>(Arrays.asList(new Bundle())));
        core.coU().NuE(new DispatchRunnable(core.NUT(), params)).get();
        Bundle stored = core.NuE().nuY.aux();
        assertEquals(25, stored.size());
        assertEquals(24L, stored.getLong("p24"));
        assertFalse(stored.containsKey("p25"));
        List<Long> errors = new ArrayList<>();
        for (Object[] event : core.NUT().events) {
            errors.add(((Bundle) event[2]).getLong("_err"));
        }
        assertEquals(Arrays.asList(27L, 26L), errors);
    }
}
