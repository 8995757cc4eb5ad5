/* Stand-in for a shrunk Google ads-SDK internal: a settable future that runs listeners (addListener) when done. */
package com.google.android.gms.internal.ads;

import app.ads.FutureResult;

public class ListenableAdFuture<T> extends FutureResult<T> {
}
