/* Stand-in for a shrunk Google ads-SDK internal: a queue of pending entries, locked on itself. */
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import app.ads.Entry;

public class PendingQueue {
    public final Deque<Entry> entries = new ArrayDeque<>();
}
