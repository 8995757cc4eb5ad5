/* Stand-in for a shrunk Google ads-SDK internal: the remote native-mediation callback of an adapter. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdErrorParcel;
import app.ads.NativeMapperWrapper;

public interface NativeMediationCallback {
    /** The load failed with this error. */
    void onLoadFailed(AdErrorParcel error) throws RemoteException;

    /** The load failed with this message. */
    void onLoadFailed(String message) throws RemoteException;

    /** The load gave this native ad. */
    void onLoaded(NativeMapperWrapper mapper) throws RemoteException;
}
