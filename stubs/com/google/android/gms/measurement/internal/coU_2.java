/*
 * Stand-in for the analytics SDK's shrunk client-core components whose own work no caller in the tree
 * reaches (the local store start-up makes, and the two components it sets up in full): each is counted
 * among the core's components when made, and as initialized when start-up sets it up.
 */
package com.google.android.gms.measurement.internal;

public final class coU_2
{
    // The core the component belongs to.
    public final CoB_2 Aux;
    private boolean initialized;

    public coU_2(CoB_2 owner)
    {
        this.Aux = owner;
        owner.PRn++;
    }

    // Set up when made: nothing to prepare.
    public void AUK()
    {
        coV();
    }

    // Set up in full.
    public void coV()
    {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        Aux.prN.incrementAndGet();
        initialized = true;
    }
}
