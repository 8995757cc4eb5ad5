/* Stand-in for a shrunk Google ads-SDK internal: a data source that reads stored bytes (of the given length) before an upstream source. */
package com.google.android.gms.internal.ads;


public class yd implements comL_2 {
    public final qv stored;
    public final int length;
    public final comL_2 upstream;

    public yd(qv stored, int length, comL_2 upstream) {
        this.stored = stored;
        this.length = length;
        this.upstream = upstream;
    }
}
