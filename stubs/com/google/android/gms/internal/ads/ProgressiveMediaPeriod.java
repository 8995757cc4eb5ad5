/*
 * Stand-in for a shrunk Google ads-SDK internal: a progressive media period: its seek map,
 * duration, length (-1 unknown), live flag, data type, its listener (told the duration,
 * seekability and liveness), and whether it is prepared; maybeFinishPrepare goes on preparing
 * (prepareFinished records that it ran).
 */
package com.google.android.gms.internal.ads;

import app.ads.SeekMap;

public class ProgressiveMediaPeriod {
    /** Hears the period's timeline info. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekMap seekMap;
    public Object icyHeaders;
    public long durationUs;
    public long length = -1L;
    public boolean isLive;
    public int dataType;
    public final Listener listener;
    public boolean prepared;
    public boolean prepareFinished;

    public ProgressiveMediaPeriod(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only records the call here; ExoPlayer's builds the tracks and reports the period prepared.
     */
    public void maybeFinishPrepare() {
        prepareFinished = true;
    }
}
