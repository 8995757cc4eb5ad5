/*
 * Stand-in for a shrunk Google ads-SDK internal: the video player adapter. It holds its listener,
 * its settings (loadErrorsAsExceptions reports load errors as exceptions) and a weak reference
 * to its event sink; instanceCount counts the adapters made.
 */
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import app.ads.Listener;
import app.ads.Owner;

public class VideoPlayerAdapter implements Owner, app.ads.PlayerHost {
    /** The adapter's settings. */
    public static class Settings {
        public boolean loadErrorsAsExceptions;
    }

    public static int instanceCount;

    public Listener listener;
    public final Settings settings = new Settings();
    public final WeakReference<Object> sinkRef;

    public VideoPlayerAdapter(Object sink) {
        this.sinkRef = new WeakReference<>(sink);
        synchronized (VideoPlayerAdapter.class) {
            instanceCount++;
        }
    }
}
