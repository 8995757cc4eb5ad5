package app.ads;

public final class Utf8ContinuationTracker {
    public final com.google.android.gms.internal.ads.TrackOutput source;

    public boolean continuationValid;
    public int remaining;
    public long byteCount;
    public int position;
    public long lastOffset;
    public boolean awaitingContinuation;
    public boolean pendingStart;

    /**
     * Does nothing unless awaitingContinuation is set, and inspects at most one byte per call.
     */
    public final void feedContinuationByte(byte[] bytes, int offset, int end) {
        if (!awaitingContinuation) return;
        int candidate = offset + 1 - remaining;
        if (candidate < end) {
            int b = bytes[candidate] & 0xFF;
            continuationValid = (b & 0xC0) >> 6 == 0;
            awaitingContinuation = false;
        } else {
            // The candidate is not in this chunk, so remaining grows by the chunk length end -
            // offset.
            remaining += end - offset;
        }
    }

    public Utf8ContinuationTracker(com.google.android.gms.internal.ads.TrackOutput source) {
        this.source = source;
    }
}
