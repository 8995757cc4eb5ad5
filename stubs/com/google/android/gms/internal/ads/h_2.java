/* Stand-in for a shrunk Google ads-SDK internal: a media loadable, with its owner. */
package com.google.android.gms.internal.ads;

import app.ads.Owner;

public class h_2 {
    /** A stream of the loadable, released by AuN. */
    public interface Stream {
        void AuN();
    }

    public final Owner NUT;
    public final android.util.SparseArray<Stream> PRn = new android.util.SparseArray<>();

    public h_2(Owner owner) {
        this.NUT = owner;
    }
}
