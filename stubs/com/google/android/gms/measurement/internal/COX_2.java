/* Stand-in for the analytics SDK's shrunk base of host-owned components: it keeps its host. */
package com.google.android.gms.measurement.internal;

public class COX_2
{
    public final Object Aux;

    public COX_2(Object host)
    {
        this.Aux = host;
    }
}
