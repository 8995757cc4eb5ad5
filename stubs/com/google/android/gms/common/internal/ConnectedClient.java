/* Stand-in for a shrunk Google Play services internal: a client connected to a service, until it disconnects. */
package com.google.android.gms.common.internal;

public class ConnectedClient {
    public boolean connected = true;

    public synchronized void disconnect() {
        connected = false;
    }
}
