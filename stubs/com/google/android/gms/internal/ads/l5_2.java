/* Stand-in for a shrunk Google ads-SDK internal: the remote listener of a template ad. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface l5_2 {
    void V(i5_2 notifier) throws RemoteException;
}
