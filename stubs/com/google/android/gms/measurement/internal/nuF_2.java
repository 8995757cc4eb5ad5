/* Stand-in for the analytics SDK's shrunk client connection to the measurement service (only what the engine's tasks use): it keeps the bound service and disconnects after a spell of inactivity. */
package com.google.android.gms.measurement.internal;

import app.measurement.DelayedTask2;

public final class nuF_2
{
    private static final long INACTIVITY_MILLIS = 60000L;
    public final CoB_2 Aux;
    public volatile aUM_2 auX_2;
    // Whether the client hands its work to the service; null until decided.
    public volatile Boolean AuN;
    private final DelayedTask2 inactivity;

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
}
