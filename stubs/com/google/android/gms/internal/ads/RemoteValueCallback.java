/* Stand-in for a shrunk Google ads-SDK internal: a remote callback handed a provided value. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteValueCallback {
    void onValue(Object value) throws RemoteException;
}
