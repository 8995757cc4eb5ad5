/* Stand-in for a shrunk Google ads-SDK internal: a settable future that runs listeners (aUM) when done. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads.FutureResult;

public class tj<T> extends FutureResult<T> {
    public void aUM(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
