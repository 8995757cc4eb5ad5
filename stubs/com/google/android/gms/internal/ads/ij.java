/* Stand-in for a shrunk Google ads-SDK internal: a queue of pending entries (aux), locked on itself. */
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import app.ads.Entry;

public class ij {
    public final Deque<Entry> aux = new ArrayDeque<>();
}
