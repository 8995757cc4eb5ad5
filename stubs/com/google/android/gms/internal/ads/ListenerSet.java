/* Stand-in for a shrunk Google ads-SDK internal: a set of listeners, each called on its own executor. */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.ListenerEntry;

public class ListenerSet<T> {
    private final Set<ListenerEntry<T>> listeners = new LinkedHashSet<>();

    public ListenerSet(Set<ListenerEntry<T>> listeners) {
        this.listeners.addAll(listeners);
    }

    /** Hands event to every listener, each on its executor. */
    public final synchronized void dispatch(final MultiRoleHolder event) {
        for (final ListenerEntry<T> entry : listeners) {
            entry.executor.execute(new Runnable() {
                @Override
                public void run() {
                    event.applyTo(entry.listener);
                }
            });
        }
    }
}
