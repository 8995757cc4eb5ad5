/* Stand-in for an analytics SDK internal (not in the tree): the client connection's task that hands the default event parameters to the measurement service. */
package tasks;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.AppMetadata;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.IMeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceClient;

public final class ServiceCallTask implements Runnable
{
    public final MeasurementServiceClient client;
    public final AppMetadata metadata;
    public final Bundle params;

    public ServiceCallTask(MeasurementServiceClient client, AppMetadata metadata, Bundle params)
    {
        this.client = client;
        this.metadata = metadata;
        this.params = params;
    }

    @Override
    public void run()
    {
        IMeasurementService service = client.service;
        if (service == null) {
            ((MeasurementCore) client.host).getLogger().errorLogger.log("Failed to send default event parameters to service");
            return;
        }
        try {
            service.setDefaultEventParameters(params, metadata);
            client.restartInactivityTimer();
        } catch (RemoteException e) {
            ((MeasurementCore) client.host).getLogger().errorLogger.logWithArg("Failed to send default event parameters to service", e);
        }
    }
}
