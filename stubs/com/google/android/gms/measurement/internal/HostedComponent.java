/* Stand-in for the analytics SDK's shrunk base of host-owned components: it keeps its host. */
package com.google.android.gms.measurement.internal;

public class HostedComponent
{
    public final Object host;

    public HostedComponent(Object host)
    {
        this.host = host;
    }
}
