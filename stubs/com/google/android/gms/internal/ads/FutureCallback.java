/* Stand-in for a shrunk Google ads-SDK internal: a future's callback (onSuccess, onFailure). */
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onFailure(Throwable throwable);

    void onSuccess(Object value);
}
