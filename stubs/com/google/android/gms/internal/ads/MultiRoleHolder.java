/*
 * Stand-in for a shrunk Google ads-SDK internal with several roles: an app event (name and data)
 * applied to listeners, and an executor that hands work to the Executor it holds.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads.AppEventReceiver;

public class MultiRoleHolder implements Executor {
    public final Object first;
    public final Object second;

    public MultiRoleHolder(Object held) {
        this.first = held;
        this.second = null;
    }

    public MultiRoleHolder(String name, String data) {
        this.first = name;
        this.second = data;
    }

    /** Applies the app event to listener. */
    public void applyTo(Object listener) {
        ((AppEventReceiver) listener).onAppEvent((String) first, (String) second);
    }

    @Override
    public void execute(Runnable command) {
        ((Executor) first).execute(command);
    }
}
