/* Stand-in for a shrunk Google ads-SDK internal: holds one value (nuF), e.g. a version record to log. */
package com.google.android.gms.internal.ads;

public class ph {
    public final Object nuF;

    public ph(Object value) {
        this.nuF = value;
    }
}
