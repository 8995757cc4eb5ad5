/* Stand-in for a shrunk Google ads-SDK internal: a mediated interstitial adapter: immersive mode, and the remote adapter that shows. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.dynamic.ObjectHolder;

public class hj {
    /** The remote adapter: zzh shows, t shows with a context. */
    public interface Remote {
        void zzh() throws RemoteException;

        void t(ObjectHolder<?> context) throws RemoteException;
    }

    public final Remote aux;
    public boolean immersive;

    public hj(Remote remote) {
        this.aux = remote;
    }

    public void Aux(boolean immersive) {
        this.immersive = immersive;
    }
}
