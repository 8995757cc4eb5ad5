/*
 * Stand-in for a shrunk Google ads-SDK internal: the media player's media source, which callers
 * prepare, enable, disable and release, and which takes event listeners on handlers.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

import app.ads.SourceCaller;
import app.ads.TransferMonitor;

public interface dv {
    /** Adds an event listener, called on handler. */
    void aUM(Handler handler, qg listener);

    /** Adds a DRM-event listener, called on handler. */
    void Aux(Handler handler, qg listener);

    /** Prepares the source for caller, which then hears its timelines. */
    void coU(SourceCaller caller, TransferMonitor monitor);

    /** Disables the source for caller. */
    void aux(SourceCaller caller);

    /** Enables the source for caller. */
    void auX(SourceCaller caller);

    /** Releases the source for caller. */
    void AUF(SourceCaller caller);

    /** Removes an event listener. */
    void AuN(qg listener);

    /** Removes a DRM-event listener. */
    void AUK(qg listener);
}
