/* Stand-in for the analytics SDK's connectivity receiver of the engine (missing from the first commit): registered while there is no network; when the network comes back it schedules an upload on the worker. */
package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import measurement.MeasurementService;

public final class NetworkReceiver extends BroadcastReceiver
{
    public final MeasurementService service;
    public boolean registered;
    public boolean connected;

    public NetworkReceiver(MeasurementService service)
    {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        service.getThreadGuard().post(() -> {
            boolean nowConnected = service.networkState.isConnected();
            if (connected != nowConnected) {
                connected = nowConnected;
                service.getLogger().debugLogger.logWithArg("Network connectivity changed, connected", nowConnected);
                service.scheduleUpload();
            }
        });
    }

    public void unregister()
    {
        service.ensureStarted();
        service.getThreadGuard().checkOnWorker();
        if (registered) {
            registered = false;
            connected = false;
            try {
                service.core.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                service.getLogger().errorLogger.logWithArg("Failed to unregister the network broadcast receiver", e);
            }
        }
    }
}
