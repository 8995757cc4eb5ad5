/* Stand-in for a shrunk Google ads-SDK internal: a settable future. */
package com.google.android.gms.internal.ads;

import app.ads.FutureResult;

public class SettableAdFuture<T> extends FutureResult<T> {
}
