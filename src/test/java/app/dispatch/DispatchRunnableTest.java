package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.r4_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import ipc.RemoteServiceClient;
import ipc.RequestTracker;

/** Kinds of app.dispatch.DispatchRunnable run their tasks: parcel pipes, the IPC timeout and the init-complete callback. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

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
}
