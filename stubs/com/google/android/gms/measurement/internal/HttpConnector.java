/* Stand-in for the analytics SDK's shrunk network component: opens HTTP connections for its host's fetches. */
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnector
{
    public final Object host;

    public HttpConnector(Object host)
    {
        this.host = host;
    }

    // Asserts that the caller is off the main thread: network calls may block.
    public void checkNotMainThread()
    {
        if (app.ads.ThreadUtils.isMainThread()) {
            throw new IllegalStateException("Network call on the main thread");
        }
    }

    public HttpURLConnection openConnection(URL url) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDefaultUseCaches(false);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(61000);
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        return connection;
    }
}
