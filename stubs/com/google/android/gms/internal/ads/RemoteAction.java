/* Stand-in for a shrunk Google ads-SDK internal: a remote action. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteAction {
    void zza() throws RemoteException;
}
