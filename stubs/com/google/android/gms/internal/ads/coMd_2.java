/* Stand-in for a shrunk Google ads-SDK internal: an int value (nUR) kept under its lock (NuE). */
package com.google.android.gms.internal.ads;

public class coMd_2 {
    public final Object NuE = new Object();
    public int nUR;

    public void set(int value) {
        synchronized (NuE) {
            nUR = value;
        }
    }
}
