/* Stand-in for a shrunk Google ads-SDK internal: the remote ad loader (load, show listener, show). */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdRequestParcel;
import wrapper.ValueWrapper;

public interface RemoteAdLoader {
    void loadAd(AdRequestParcel request, RemoteLoadCallback loadCallback) throws RemoteException;

    void setShowCallback(RemoteShowCallback showCallback) throws RemoteException;

    void show(ValueWrapper<?> activity) throws RemoteException;
}
