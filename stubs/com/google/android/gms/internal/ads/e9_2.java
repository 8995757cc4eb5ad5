/* Stand-in for a shrunk Google ads-SDK internal: the remote mediation listener of an adapter. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdErrorParcel;

public interface e9_2 {
    /** The ad failed with this error. */
    void Com5(AdErrorParcel error) throws RemoteException;

    /** The ad failed with this code and message. */
    void T0(int code, String message) throws RemoteException;

    /** The ad failed with this code. */
    void prn(int code) throws RemoteException;

    /** The ad failed with this error. */
    void prn(AdErrorParcel error) throws RemoteException;

    /** The ad loaded. */
    void zzj() throws RemoteException;
}
