/* Stand-in for a shrunk Google ads-SDK internal: told when something is ready. */
package com.google.android.gms.internal.ads;


public interface ReadyListener {
    void zza(boolean ready);
}
