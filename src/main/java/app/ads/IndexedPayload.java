/*
 * Immutable triple of an int index, a PayloadCodec and a payload object; the constructor takes the
 * codec first, then the index.
 */
package app.ads;

public final class IndexedPayload {

    public final int index;

    public final com.google.android.gms.internal.ads.PayloadCodec codec;

    public final Object payload;

    public IndexedPayload(com.google.android.gms.internal.ads.PayloadCodec codec, int index, Object payload) {
        this.codec = codec;
        this.index = index;
        this.payload = payload;
    }
}
