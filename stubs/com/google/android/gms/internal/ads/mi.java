/* Stand-in for a shrunk Google ads-SDK internal: a listener set whose updates (AUZ) are kept in order. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class mi {
    /** Keeps the updates handed to it. */
    public static class Updates {
        public final List<Object> items = new ArrayList<>();

        public synchronized void AUK(Object update) {
            items.add(update);
        }
    }

    public final Updates AUZ = new Updates();
}
