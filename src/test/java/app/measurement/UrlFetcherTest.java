/*
 * Runs UrlFetcher against a local JDK HttpServer and checks what its FetchListener receives. Each
 * fetcher runs on a thread of its own, yet the listener is called on the core's worker thread.
 * Results therefore pass through a blocking queue that the test polls with a timeout.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.android.gms.measurement.internal.HttpConnector;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlFetcherTest {

    @Test
    public void fetchesTheBodyAndReportsFailuresOnTheWorker() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /config has a handler, so any other path gets a 404 from the server.
        server.createContext("/config", exchange -> {
            byte[] body = "payload".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Last-Modified", "yesterday");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication(), false);
            BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(2);
            // The listener records the code, error, body and headers, plus the thread that called
            // it.
            FetchListener listener = (code, error, body, headers) -> results.add(new Object[] {code, error, body, headers, Thread.currentThread()});
            String base = "http://127.0.0.1:" + server.getAddress().getPort();

            new Thread(new UrlFetcher(new HttpConnector(core), "com.example", new URL(base + "/config"), listener)).start();
            // poll gives null after 10 seconds, so a fetch that never answers fails the test
            // instead of hanging it.
            Object[] ok = results.poll(10, TimeUnit.SECONDS);
            assertEquals(200, ok[0]);
            assertNull(ok[1]);
            assertEquals("payload", new String((byte[]) ok[2], StandardCharsets.UTF_8));
            // The result arrives on the worker thread, not on the thread the fetcher ran on.
            assertEquals(core.getWorker().workerThread, ok[4]);

            new Thread(new UrlFetcher(new HttpConnector(core), "com.example", new URL(base + "/missing"), listener)).start();
            Object[] missing = results.poll(10, TimeUnit.SECONDS);
            // A 404 is reported with its code and a non-null error, and with no body.
            assertEquals(404, missing[0]);
            assertNotNull(missing[1]);
            assertNull(missing[2]);
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
