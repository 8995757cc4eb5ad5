/* Stand-in for a shrunk Google ads-SDK internal: an async function from a value to a future. */
package com.google.android.gms.internal.ads;

import app.ads.AdFuture;

public interface AsyncFunction {
    AdFuture zza(Object obj);
}
