/* Stand-in for the analytics SDK's shrunk network component of the engine: whether the device is online; fetches and uploads run on the core's network thread. */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.measurement.Checks;
import measurement.MeasurementService;

public final class NetworkState extends Checks
{
    public final MeasurementCore core;

    public NetworkState(MeasurementService engine)
    {
        super(engine);
        this.core = engine.core;
    }

    public boolean isConnected()
    {
        ConnectivityManager connectivity = (ConnectivityManager) core.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
