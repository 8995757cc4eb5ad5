/* Stand-in for a shrunk Google ads-SDK internal: the proxy that wraps a remote view-holder delegate creator's binder. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class NativeAdViewHolderDelegateCreatorProxy implements NativeAdViewHolderDelegateCreator {
    private final IBinder remote;

    public NativeAdViewHolderDelegateCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
