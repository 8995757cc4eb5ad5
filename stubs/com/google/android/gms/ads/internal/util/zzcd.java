/* Stand-in for a shrunk Google ads-SDK internal: a settable future that runs a listener (zzb) when done. */
package com.google.android.gms.ads.internal.util;

import com.google.common.util.concurrent.MoreExecutors;

import app.ads.FutureResult;

public class zzcd<T> extends FutureResult<T> {
    public void zzb(Runnable listener) {
        addListener(listener, MoreExecutors.directExecutor());
    }
}
