/* Stand-in for a shrunk Google ads-SDK internal: the player's analytics collector, holding the event snapshots by event id. */
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import app.ads.EventSnapshot;

public class AnalyticsCollector {
    public final SparseArray<EventSnapshot> snapshots = new SparseArray<>();
}
