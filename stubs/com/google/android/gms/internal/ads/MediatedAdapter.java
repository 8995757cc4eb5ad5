/* Stand-in for a shrunk Google ads-SDK internal: a mediated interstitial adapter: immersive mode, and the remote adapter that shows. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.dynamic.ObjectHolder;

public class MediatedAdapter {
    /** The remote adapter: zzh shows, showWithContext shows with a context. */
    public interface Remote {
        void zzh() throws RemoteException;

        void showWithContext(ObjectHolder<?> context) throws RemoteException;
    }

    public final Remote remote;
    public boolean immersive;

    public MediatedAdapter(Remote remote) {
        this.remote = remote;
    }

    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }
}
