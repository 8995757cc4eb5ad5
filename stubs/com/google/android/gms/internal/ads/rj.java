/* Stand-in for a shrunk Google ads-SDK internal: a future's callback (aUx on success, NUT on failure). */
package com.google.android.gms.internal.ads;

public interface rj {
    void NUT(Throwable throwable);

    void aUx(Object value);
}
