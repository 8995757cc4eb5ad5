/* Stand-in for the analytics SDK's shrunk client connection to the measurement service: it keeps the bound service, runs the work handed to it on the service (keeping it until one is bound), disconnects after a spell of inactivity, and keeps conditional user properties until it hands them to the service. */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.os.RemoteException;

import app.measurement.AppMetadata;
import app.measurement.BaseInitializer;
import app.measurement.ConditionalProperty;
import app.measurement.DelayedTask2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class nuF_2 extends BaseInitializer
{
    private static final long INACTIVITY_MILLIS = 60000L;
    public volatile aUM_2 auX_2;
    // Whether the client hands its work to the service; null until decided.
    public volatile Boolean AuN;
    private final DelayedTask2 inactivity;
    // Conditional user properties kept for the service.
    public final List<Object> kept = new CopyOnWriteArrayList<>();
    // Work kept until a service is bound.
    private final List<Runnable> queued = new ArrayList<>();

    public nuF_2(MeasurementCore host)
    {
        super(host);
        this.inactivity = new DelayedTask2(this, host);
        NuU();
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

    // Set up when made.
    public void AUK()
    {
        initializeOnce();
    }

    public void auX()
    {
        checkInitialized();
    }

    public void AUZ()
    {
        core().getWorker().checkOnWorker();
    }

    public boolean CoB()
    {
        return auX_2 != null;
    }

    public void nUH()
    {
        auX_2 = null;
    }

    // Decides afresh whether to hand work to the service: the service's own core does not; a client's stays undecided.
    public void NuU()
    {
        AuN = core().inService ? Boolean.FALSE : null;
    }

    // The service went away.
    public static void nuY(nuF_2 client, ComponentName name)
    {
        client.AUZ();
        if (client.CoB()) {
            client.nUH();
            client.core().getLogger().debugLogger.logWithArg("Disconnected from device MeasurementService", name);
        }
    }

    // Activity: the inactivity timer starts over.
    public void NuE()
    {
        inactivity.schedule(INACTIVITY_MILLIS);
    }

    // Runs the work on the service now if one is bound, else keeps it until one is.
    public void nUR(Runnable work)
    {
        AUZ();
        if (CoB()) {
            work.run();
        } else {
            queued.add(work);
        }
    }

    // A service is bound: hands over the work kept meanwhile.
    public void nuF()
    {
        List<Runnable> work = new ArrayList<>(queued);
        queued.clear();
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    // Asks the service for the app instance id, which the front end and the preference store then keep.
    public void NUI(AtomicReference<String> id)
    {
        AUZ();
        auX();
        nUR(() -> {
            synchronized (id) {
                try {
                    if (auX_2 == null) {
                        core().getLogger().errorLogger.log("Failed to get app instance id");
                        return;
                    }
                    id.set(auX_2.h0(COZ(false)));
                    if (id.get() != null) {
                        core().getFrontend().storedIdRef.set(id.get());
                        core().getPrefs().appInstanceId.set(id.get());
                    }
                    NuE();
                } catch (RemoteException e) {
                    core().getLogger().errorLogger.logWithArg("Failed to get app instance id", e);
                } finally {
                    id.notify();
                }
            }
        });
    }

    // The app's metadata for the service (its ids and version, the app instance id the client has, measurement and consent settings); the flag asks for the logger's health summary, which this logger does not keep.
    public AppMetadata COZ(boolean withHealth)
    {
        AppIdentity app = core().getAppIdentity();
        return new AppMetadata(app.getAppId(), app.getGmpAppId(), app.version, null, core().settings.getGmpVersion(), 0L, null, core().getFrontend().collecting, false, 0L, core().getFrontend().storedIdRef.get(), 0L,
                0L, 0, true, false, app.admobAppId, core().getPrefs().getMeasurementEnabled(), core().settings.getClientVersion(), null, null, core().getPrefs().getConsent().serialize());
    }

    // Keeps a conditional user property until it is handed to the service.
    public void coV(ConditionalProperty property)
    {
        kept.add(property);
    }

    // Hands the given record, or with none every kept property, to the service with the app's metadata.
    public void COR(aUM_2 service, Object record, AppMetadata metadata) throws RemoteException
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
                service.B0((ConditionalProperty) item, metadata);
            }
        }
    }
}
