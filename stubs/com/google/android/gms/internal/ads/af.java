/* Stand-in for a shrunk Google ads-SDK internal: a set of listeners, each called on its own executor. */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.ListenerEntry;

public class af<T> {
    private final Set<ListenerEntry<T>> listeners = new LinkedHashSet<>();

    public af(Set<ListenerEntry<T>> listeners) {
        this.listeners.addAll(listeners);
    }

    /** Hands event to every listener, each on its executor. */
    public final synchronized void com8(final g5_2 event) {
        for (final ListenerEntry<T> entry : listeners) {
            entry.executor.execute(new Runnable() {
                @Override
                public void run() {
                    event.aux(entry.listener);
                }
            });
        }
    }
}
