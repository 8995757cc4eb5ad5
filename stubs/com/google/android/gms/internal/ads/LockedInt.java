/* Stand-in for a shrunk Google ads-SDK internal: an int value kept under its lock. */
package com.google.android.gms.internal.ads;

public class LockedInt {
    public final Object lock = new Object();
    public int value;

    public void set(int value) {
        synchronized (lock) {
            this.value = value;
        }
    }
}
