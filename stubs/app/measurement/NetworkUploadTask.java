/* Stand-in for the analytics SDK's network request of the engine (missing from the first commit): run on the network thread, it GETs the URL, or POSTs the body when there is one, and hands the reply to its callback on the worker. */
package app.measurement;

import com.google.android.gms.measurement.internal.NetworkState;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkUploadTask implements Runnable
{
    public interface Callback
    {
        void onResponse(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
    }

    public final NetworkState network;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map<String, String> headers;
    public final Callback callback;

    public NetworkUploadTask(NetworkState network, String appId, URL url, byte[] body, Map<String, String> headers, Callback callback)
    {
        this.network = network;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        int status = 0;
        Map<String, List<String>> replyHeaders = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.addRequestProperty("Content-Encoding", "gzip");
                byte[] gzipped = network.processor.protoUtils.gzip(body);
                connection.setFixedLengthStreamingMode(gzipped.length);
                OutputStream out = connection.getOutputStream();
                out.write(gzipped);
                out.close();
            }
            status = connection.getResponseCode();
            // Header names match in any case, as on Android.
            replyHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    replyHeaders.put(header.getKey(), header.getValue());
                }
            }
            byte[] reply = status >= 400 ? new byte[0] : read(connection.getInputStream());
            deliver(status, null, reply, replyHeaders);
        } catch (IOException e) {
            deliver(status, e, null, replyHeaders);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int read;
        while ((read = in.read(chunk)) > 0) {
            bytes.write(chunk, 0, read);
        }
        in.close();
        return bytes.toByteArray();
    }

    private void deliver(int status, Throwable error, byte[] reply, Map<String, List<String>> replyHeaders)
    {
        network.core.getWorker().post(() -> callback.onResponse(appId, status, error, reply, replyHeaders));
    }
}
