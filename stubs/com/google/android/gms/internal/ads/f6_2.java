/* Stand-in for a shrunk Google ads-SDK internal: the proxy that wraps a remote view-holder delegate creator's binder. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class f6_2 implements g6_2 {
    private final IBinder remote;

    public f6_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
