/*
 * Stand-in for a shrunk Google ads-SDK internal: the media player's media source, which callers
 * prepare, enable, disable and release, and which takes event listeners on handlers.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

import app.ads.SourceCaller;
import app.ads.TransferMonitor;

public interface MediaSource {
    /** Adds an event listener, called on handler. */
    void addEventListener(Handler handler, SlotPair listener);

    /** Adds a DRM-event listener, called on handler. */
    void addDrmEventListener(Handler handler, SlotPair listener);

    /** Prepares the source for caller, which then hears its timelines. */
    void prepareSource(SourceCaller caller, TransferMonitor monitor);

    /** Disables the source for caller. */
    void disable(SourceCaller caller);

    /** Enables the source for caller. */
    void enable(SourceCaller caller);

    /** Releases the source for caller. */
    void releaseSource(SourceCaller caller);

    /** Removes an event listener. */
    void removeEventListener(SlotPair listener);

    /** Removes a DRM-event listener. */
    void removeDrmEventListener(SlotPair listener);
}
