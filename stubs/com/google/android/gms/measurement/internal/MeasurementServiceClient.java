/* Stand-in for the analytics SDK's shrunk client connection to the measurement service: it keeps the bound service, runs the work handed to it on the service (keeping it until one is bound), disconnects after a spell of inactivity, and keeps conditional user properties until it hands them to the service. */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.os.RemoteException;

import app.measurement.AppMetadata;
import app.measurement.BaseInitializer;
import app.measurement.ConditionalProperty;
import app.measurement.TimeoutTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementServiceClient extends BaseInitializer
{
    private static final long INACTIVITY_MILLIS = 60000L;
    public volatile IMeasurementService service;
    // Whether the client hands its work to the service; null until decided.
    public volatile Boolean useService;
    private final TimeoutTask inactivity;
    // Conditional user properties kept for the service.
    public final List<Object> kept = new CopyOnWriteArrayList<>();
    // Work kept until a service is bound.
    private final List<Runnable> queued = new ArrayList<>();

    public MeasurementServiceClient(MeasurementCore host)
    {
        super(host);
        this.inactivity = new TimeoutTask(this, host);
        resetUseService();
    }

    private MeasurementCore core()
    {
        return (MeasurementCore) host;
    }

    // Nothing to prepare when made.
    @Override
    public boolean canInitialize()
    {
        return false;
    }

    public void checkOnWorker()
    {
        core().getWorker().checkOnWorker();
    }

    public boolean isConnected()
    {
        return service != null;
    }

    public void disconnect()
    {
        service = null;
    }

    // Decides afresh whether to hand work to the service: the service's own core does not; a client's stays undecided.
    public void resetUseService()
    {
        useService = core().inService ? Boolean.FALSE : null;
    }

    // The service went away.
    public static void onServiceDisconnected(MeasurementServiceClient client, ComponentName name)
    {
        client.checkOnWorker();
        if (client.isConnected()) {
            client.disconnect();
            client.core().getLogger().debugLogger.logWithArg("Disconnected from device MeasurementService", name);
        }
    }

    // Activity: the inactivity timer starts over.
    public void restartInactivityTimer()
    {
        inactivity.schedule(INACTIVITY_MILLIS);
    }

    // Runs the work on the service now if one is bound, else keeps it until one is.
    public void runOnService(Runnable work)
    {
        checkOnWorker();
        if (isConnected()) {
            work.run();
        } else {
            queued.add(work);
        }
    }

    // A service is bound: hands over the work kept meanwhile.
    public void runQueuedWork()
    {
        List<Runnable> work = new ArrayList<>(queued);
        queued.clear();
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    // Asks the service for the app instance id, which the front end and the preference store then keep.
    public void requestAppInstanceId(AtomicReference<String> id)
    {
        checkOnWorker();
        checkInitialized();
        runOnService(() -> {
            synchronized (id) {
                try {
                    if (service == null) {
                        core().getLogger().errorLogger.log("Failed to get app instance id");
                        return;
                    }
                    id.set(service.getAppInstanceId(getAppMetadata(false)));
                    if (id.get() != null) {
                        core().getFrontend().storedIdRef.set(id.get());
                        core().getPrefs().appInstanceId.set(id.get());
                    }
                    restartInactivityTimer();
                } catch (RemoteException e) {
                    core().getLogger().errorLogger.logWithArg("Failed to get app instance id", e);
                } finally {
                    id.notify();
                }
            }
        });
    }

    // The app's metadata for the service (its ids and version, the app instance id the client has, measurement and consent settings); the flag asks for the logger's health summary, which this logger does not keep.
    public AppMetadata getAppMetadata(boolean withHealth)
    {
        AppIdentity app = core().getAppIdentity();
        return new AppMetadata(app.getAppId(), app.getGmpAppId(), app.version, null, core().settings.getGmpVersion(), 0L, null, core().getFrontend().collecting, false, 0L, core().getFrontend().storedIdRef.get(), 0L,
                0L, 0, true, false, app.admobAppId, core().getPrefs().getMeasurementEnabled(), core().settings.getClientVersion(), null, null, core().getPrefs().getConsent().serialize());
    }

    // Keeps a conditional user property until it is handed to the service.
    public void keepConditionalProperty(ConditionalProperty property)
    {
        kept.add(property);
    }

    // Hands the given record, or with none every kept property, to the service with the app's metadata.
    public void sendConditionalProperties(IMeasurementService service, Object record, AppMetadata metadata) throws RemoteException
    {
        List<Object> records = new ArrayList<>();
        if (record != null) {
            records.add(record);
        } else {
            records.addAll(kept);
            kept.clear();
        }
        for (Object item : records) {
            if (item instanceof ConditionalProperty) {
                service.setConditionalUserProperty((ConditionalProperty) item, metadata);
            }
        }
    }
}
