/* Stand-in for a shrunk Google ads-SDK internal: a network's connection state, with its number. */
package com.google.android.gms.internal.ads;

public enum ConnectionState {
    UNSPECIFIED(0), CONNECTING(1), CONNECTED(2), DISCONNECTING(3), DISCONNECTED(4), SUSPENDED(5);

    public final int number;

    ConnectionState(int number) {
        this.number = number;
    }
}
