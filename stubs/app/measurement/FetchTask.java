/* Stand-in for the analytics SDK's config fetch of the engine (missing from the first commit): a GET of the config URL, run as the network request is. */
package app.measurement;

import com.google.android.gms.measurement.internal.NetworkState;
import java.net.URL;
import java.util.Map;

public final class FetchTask extends NetworkUploadTask
{
    public FetchTask(NetworkState network, String appId, URL url, byte[] body, Map<String, String> headers, Callback callback)
    {
        super(network, appId, url, body, headers, callback);
    }
}
