/* Stand-in for the analytics SDK's shrunk app facts: the version of the engine's storage format and the app id (the package) of its core. */
package com.google.android.gms.measurement.internal;

public final class AUK_2
{
    public final int AuN = 79000;
    // The core the facts belong to.
    public final CoB_2 Aux;

    public AUK_2(CoB_2 owner)
    {
        this.Aux = owner;
    }

    // The facts are fixed; nothing to load.
    public void auX()
    {
    }

    // The app id.
    public String coV()
    {
        return Aux.aux.getPackageName();
    }
}
