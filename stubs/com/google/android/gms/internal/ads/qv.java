/* Stand-in for a shrunk Google ads-SDK internal: a data source over stored bytes. */
package com.google.android.gms.internal.ads;


public class qv {
    public final byte[] data;

    public qv(byte[] data) {
        this.data = data;
    }
}
