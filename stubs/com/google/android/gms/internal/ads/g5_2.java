/*
 * Stand-in for a shrunk Google ads-SDK internal with several roles: an app event (name and data)
 * applied to listeners, and an executor that hands work to the Executor it holds.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads.AppEventReceiver;

public class g5_2 implements Executor {
    public final Object NuE;
    public final Object nUR;

    public g5_2(Object held) {
        this.NuE = held;
        this.nUR = null;
    }

    public g5_2(String name, String data) {
        this.NuE = name;
        this.nUR = data;
    }

    /** Applies the app event to listener. */
    public void aux(Object listener) {
        ((AppEventReceiver) listener).onAppEvent((String) NuE, (String) nUR);
    }

    @Override
    public void execute(Runnable command) {
        ((Executor) NuE).execute(command);
    }
}
