/* Stand-in for a shrunk Google ads-SDK internal: the media player's internal loop, holding its message dispatcher. */
package com.google.android.gms.internal.ads;

public class COK1_2 {
    public final Object nUH;

    public COK1_2(Object dispatcher) {
        this.nUH = dispatcher;
    }
}
