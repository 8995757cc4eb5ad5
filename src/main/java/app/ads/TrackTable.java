/*
 * Mutable per-stream state: one track output, sparse maps keyed by track id for chunk readers and
 * chunks, plus counters for base time, offset, total size and the last key frame. The constructor
 * leaves the maps empty and started false, and every numeric field starts at zero.
 */
package app.ads;

import android.util.SparseArray;

public final class TrackTable {
    public long baseTime;
    public int count;
    public final com.google.android.gms.internal.ads.TrackOutput extractor;
    public final SparseArray<ChunkReader> extractorsByTrackId = new SparseArray<>();
    public final SparseArray<Chunk> fragmentsByTrackId;
    public boolean hasEditListDurationOffsets;
    public long lastKeyFrameUs;
    public long offset;
    public boolean started;
    public long totalSize;

    public TrackTable(com.google.android.gms.internal.ads.TrackOutput trackOutput) {
        this.extractor = trackOutput;
        this.fragmentsByTrackId = new SparseArray<>();
        byte[] bArr = new byte[128];
        new BitReader(bArr, 0, 0, 1);
        this.started = false;
    }
}
