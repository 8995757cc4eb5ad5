/* Stand-in for a shrunk Google ads-SDK internal: keeps the last value handed to it (NUI). */
package com.google.android.gms.internal.ads;

public class dn {
    public ol value;

    public static void NUI(dn target, ol value) {
        synchronized (target) {
            target.value = value;
        }
    }
}
