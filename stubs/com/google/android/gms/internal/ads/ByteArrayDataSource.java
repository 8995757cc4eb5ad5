/* Stand-in for a shrunk Google ads-SDK internal: a data source over stored bytes. */
package com.google.android.gms.internal.ads;


public class ByteArrayDataSource {
    public final byte[] data;

    public ByteArrayDataSource(byte[] data) {
        this.data = data;
    }
}
