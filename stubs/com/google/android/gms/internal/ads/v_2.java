/* Stand-in for a shrunk Google ads-SDK internal: the queue of content snapshots (nUR) under its lock (nuF). */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    public final Object nuF = new Object();
    public final List<u_2> nUR = new ArrayList<>();

    public void CoY(u_2 snapshot) {
        synchronized (nuF) {
            nUR.add(snapshot);
        }
    }
}
