/* Stand-in for a shrunk Google ads-SDK internal: the remote mediation listener of an adapter. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdErrorParcel;

public interface MediationAdapterListener {
    /** The ad failed with this error. */
    void onAdFailedToLoadWithAdError(AdErrorParcel error) throws RemoteException;

    /** The ad failed with this code and message. */
    void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException;

    /** The ad failed with this code. */
    void onAdFailedToLoad(int code) throws RemoteException;

    /** The ad failed with this error. */
    void onAdFailedToLoad(AdErrorParcel error) throws RemoteException;

    /** The ad loaded. */
    void zzj() throws RemoteException;
}
