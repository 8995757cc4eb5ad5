/* Stand-in for a shrunk Google ads-SDK internal: a JS engine being loaded, and the listener set (nUR) its updates go to. */
package com.google.android.gms.internal.ads;

import app.ads.Callback2;

public class r_2 {
    public final k8_2 factory;
    public final Callback2 callback;
    public final j8_2 engine;
    public Object nUR;

    public r_2(k8_2 factory, Callback2 callback, j8_2 engine) {
        this.factory = factory;
        this.callback = callback;
        this.engine = engine;
    }
}
