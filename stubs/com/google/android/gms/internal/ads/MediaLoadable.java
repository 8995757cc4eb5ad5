/* Stand-in for a shrunk Google ads-SDK internal: a media loadable, with its owner. */
package com.google.android.gms.internal.ads;

import app.ads.Owner;

public class MediaLoadable {
    /** A stream of the loadable, released by release(). */
    public interface Stream {
        void release();
    }

    public final Owner owner;
    public final android.util.SparseArray<Stream> streams = new android.util.SparseArray<>();

    public MediaLoadable(Owner owner) {
        this.owner = owner;
    }
}
