/* Stand-in for a shrunk Google ads-SDK internal: a listener set whose events are kept in order. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class EventListeners {
    /** Keeps the updates handed to it. */
    public static class Updates {
        public final List<Object> items = new ArrayList<>();

        public synchronized void add(Object update) {
            items.add(update);
        }
    }

    public final Updates events = new Updates();
}
