/* Stand-in for the analytics SDK's shrunk network component of the engine: whether the device is online; fetches and uploads run on the core's network thread. */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.measurement.Checks;
import measurement.MeasurementService;

public final class cOP_2 extends Checks
{
    public final MeasurementCore Aux;

    public cOP_2(MeasurementService engine)
    {
        super(engine);
        this.Aux = engine.appContext;
    }

    public void AUK()
    {
        initializeComponent();
    }

    public void AUZ()
    {
        checkThread();
    }

    public void auX()
    {
        checkInitialized();
    }

    public boolean coV()
    {
        ConnectivityManager connectivity = (ConnectivityManager) Aux.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
