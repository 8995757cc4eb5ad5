/* Stand-in for a shrunk Google ads-SDK internal: a network's connection state, with its number COZ. */
package com.google.android.gms.internal.ads;

public enum o1_2 {
    UNSPECIFIED(0), CONNECTING(1), CONNECTED(2), DISCONNECTING(3), DISCONNECTED(4), SUSPENDED(5);

    public final int COZ;

    o1_2(int number) {
        this.COZ = number;
    }
}
