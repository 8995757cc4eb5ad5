/* Stand-in for a shrunk Google ads-SDK internal: a remote callback handed a provided value. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface c8_2 {
    void F(Object value) throws RemoteException;
}
