/*
 * Stand-in for a shrunk Google ads-SDK internal: the video player adapter. It holds its listener
 * (pRn), its settings (nUH: CoY reports load errors as exceptions) and a weak reference to its
 * event sink (PrK); CoM9 counts the adapters made.
 */
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import app.ads.Listener;
import app.ads.Owner;

public class rd implements Owner, app.ads.PlayerHost {
    /** The adapter's settings. */
    public static class Settings {
        public boolean CoY;
    }

    public static int CoM9;

    public Listener pRn;
    public final Settings nUH = new Settings();
    public final WeakReference<Object> PrK;

    public rd(Object sink) {
        this.PrK = new WeakReference<>(sink);
        synchronized (rd.class) {
            CoM9++;
        }
    }
}
