/* Stand-in for a shrunk Google ads-SDK internal: the remote ad loader (load, show listener, show). */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdRequestParcel;
import wrapper.ValueWrapper;

public interface aj {
    void M(AdRequestParcel request, cg loadCallback) throws RemoteException;

    void R(dg showCallback) throws RemoteException;

    void CoY(ValueWrapper<?> activity) throws RemoteException;
}
