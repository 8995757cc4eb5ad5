/* Stand-in for the analytics SDK's shrunk storage facts: the version of the engine's storage format. */
package com.google.android.gms.measurement.internal;

public final class AUK_2
{
    public final int AuN = 79000;

    // The facts are fixed; nothing to load.
    public void auX()
    {
    }
}
