/* Stand-in for a shrunk Google ads-SDK internal: a data source that reads stored bytes (of the given length) before an upstream source. */
package com.google.android.gms.internal.ads;


public class PrefixedDataSource implements DataSource {
    public final ByteArrayDataSource stored;
    public final int length;
    public final DataSource upstream;

    public PrefixedDataSource(ByteArrayDataSource stored, int length, DataSource upstream) {
        this.stored = stored;
        this.length = length;
        this.upstream = upstream;
    }
}
