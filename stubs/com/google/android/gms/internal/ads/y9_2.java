/* Stand-in for a shrunk Google ads-SDK internal: the remote native-mediation callback of an adapter. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdErrorParcel;
import app.ads.NativeMapperWrapper;

public interface y9_2 {
    /** The load failed with this error. */
    void Aux(AdErrorParcel error) throws RemoteException;

    /** The load failed with this message. */
    void aux(String message) throws RemoteException;

    /** The load gave this native ad. */
    void y0(NativeMapperWrapper mapper) throws RemoteException;
}
