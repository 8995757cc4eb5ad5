/* Stand-in for the analytics SDK's client connection to the measurement service (missing from the first commit): the client it connects and whether a connection is under way. */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementServiceClient;

public final class ServiceConnection
{
    public final MeasurementServiceClient client;
    public volatile boolean connecting;

    public ServiceConnection(MeasurementServiceClient client)
    {
        this.client = client;
    }
}
