/* Stand-in for the analytics SDK's client connection to the measurement service (missing from the first commit): the client it connects and whether a connection is under way. */
package app.measurement;

import com.google.android.gms.measurement.internal.nuF_2;

public final class ServiceConnection
{
    public final nuF_2 client;
    public volatile boolean connecting;

    public ServiceConnection(nuF_2 client)
    {
        this.client = client;
    }
}
