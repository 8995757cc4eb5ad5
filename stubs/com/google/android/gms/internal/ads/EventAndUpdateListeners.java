/* Stand-in for a shrunk Google ads-SDK internal: a listener set with two channels, its updates and its events. */
package com.google.android.gms.internal.ads;

public class EventAndUpdateListeners {
    public final EventListeners.Updates updates = new EventListeners.Updates();
    public final EventListeners.Updates events = new EventListeners.Updates();
}
