/*
 * Fetches a URL off the main thread and hands the outcome back to the measurement worker. run
 * opens the connection through the HttpConnector and reads the status, the headers and the whole
 * body. It then disconnects any opened connection and posts a FetchResultTask through
 * deliverResult. An IOException is reported as the task's exception with no body. Any other
 * throwable is reported with neither exception nor body and is then rethrown.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.HttpConnector;
import com.google.android.gms.measurement.internal.MeasurementCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class UrlFetcher implements Runnable {
    public final FetchListener listener;
    public final HttpConnector service;
    public final URL url;

    public UrlFetcher(HttpConnector service, String packageName, URL url, FetchListener listener) {
        this.service = service;
        // packageName is only checked to be non-empty and is not stored.
        Preconditions.checkNotEmpty(packageName);
        this.url = url;
        this.listener = listener;
    }

    /**
     * The result is posted to the core's worker, so completion is handled there rather than on
     * this fetching thread.
     */
    public final void deliverResult(int responseCode, Exception exc, byte[] body, Map<String, List<String>> headers) {
        ((MeasurementCore) this.service.host).getWorker().post(new FetchResultTask(this, responseCode, exc, body, headers));
    }

    @Override
    public final void run() {
        this.service.checkNotMainThread();
        // responseCode stays 0 and headers stay null when the failure comes before the server
        // answers.
        int responseCode = 0;
        HttpURLConnection connection = null;
        Map<String, List<String>> headers = null;
        byte[] body;
        try {
            connection = this.service.openConnection(this.url);
            responseCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            InputStream stream = null;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                stream = connection.getInputStream();
                byte[] chunk = new byte[1024];
                while (true) {
                    int read = stream.read(chunk);
                    // Reads in 1 KB chunks until read returns 0 or -1, appending every chunk, so
                    // body holds the full response.
                    if (read <= 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
                body = buffer.toByteArray();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(responseCode, e, null, headers);
            return;
        } catch (Throwable t) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResult(responseCode, null, null, headers);
            throw t;
        }
        connection.disconnect();
        deliverResult(responseCode, null, body, headers);
    }
}
