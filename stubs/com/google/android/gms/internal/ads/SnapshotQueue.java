/* Stand-in for a shrunk Google ads-SDK internal: the queue of content snapshots under its lock. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class SnapshotQueue {
    public final Object lock = new Object();
    public final List<ContentSnapshot> snapshots = new ArrayList<>();

    public void add(ContentSnapshot snapshot) {
        synchronized (lock) {
            snapshots.add(snapshot);
        }
    }
}
