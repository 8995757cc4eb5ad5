/* Stand-in for the analytics SDK's shrunk client connection to the measurement service: it keeps the bound service, disconnects after a spell of inactivity, and keeps conditional user properties until it hands them to the service. */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import app.measurement.AppMetadata;
import app.measurement.ConditionalProperty;
import app.measurement.DelayedTask2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class nuF_2
{
    private static final long INACTIVITY_MILLIS = 60000L;
    public final CoB_2 Aux;
    public volatile aUM_2 auX_2;
    // Whether the client hands its work to the service; null until decided.
    public volatile Boolean AuN;
    private final DelayedTask2 inactivity;
    // Conditional user properties kept for the service.
    public final List<Object> kept = new CopyOnWriteArrayList<>();

    public nuF_2(CoB_2 host)
    {
        this.Aux = host;
        this.inactivity = new DelayedTask2(this, host);
    }

    public void AUZ()
    {
        Aux.coU().AUZ();
    }

    public boolean CoB()
    {
        return auX_2 != null;
    }

    public void nUH()
    {
        auX_2 = null;
    }

    // Activity: the inactivity timer starts over.
    public void NuE()
    {
        inactivity.schedule(INACTIVITY_MILLIS);
    }

    // Hands over the work queued while not connected; this stand-in queues none.
    public void nuF()
    {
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
