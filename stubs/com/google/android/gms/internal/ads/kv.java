/*
 * Stand-in for a shrunk Google ads-SDK internal: a progressive media period: its seek map (coM8),
 * duration (CoM9), length (COm8, -1 unknown), live flag (cOB1), data type (COH1), its listener (nuY,
 * told the duration, seekability and liveness), and whether it is released (Com5); cOC goes on preparing.
 */
package com.google.android.gms.internal.ads;

import app.ads.SeekMap;

public class kv {
    /** Hears the period's timeline info. */
    public interface Listener {
        void cOC(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekMap coM8;
    public Object prN;
    public long CoM9;
    public long COm8 = -1L;
    public boolean cOB1;
    public int COH1;
    public final Listener nuY;
    public boolean Com5;
    public boolean prepared;

    public kv(Listener listener) {
        this.nuY = listener;
    }

    public void cOC() {
        prepared = true;
    }
}
