/* Stand-in for a shrunk Google ads-SDK internal: a listener set whose updates are kept in order. */
package com.google.android.gms.internal.ads;

public class HeldUpdateListeners {
    public final EventListeners.Updates updates = new EventListeners.Updates();
}
