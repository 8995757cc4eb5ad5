/*
 * Stand-in for the analytics SDK's shrunk client-core components whose own work no caller in the tree
 * reaches (the local store start-up makes, and the two components it sets up in full): each is counted
 * among the core's components when made, and as initialized when start-up sets it up.
 */
package com.google.android.gms.measurement.internal;

import app.measurement.BaseInitializer;

public final class CoreComponent extends BaseInitializer
{
    public CoreComponent(MeasurementCore owner)
    {
        super(owner);
    }

    // Nothing to prepare when made.
    @Override
    public boolean canInitialize()
    {
        return false;
    }
}
