/* Stand-in for a shrunk Google ads-SDK internal: a JS engine being loaded, and the listener set its updates go to. */
package com.google.android.gms.internal.ads;

import app.ads.Callback2;

public class JsEngineLoad {
    public final JsEngineFactory factory;
    public final Callback2 callback;
    public final JsEngine engine;
    public Object listeners;

    public JsEngineLoad(JsEngineFactory factory, Callback2 callback, JsEngine engine) {
        this.factory = factory;
        this.callback = callback;
        this.engine = engine;
    }
}
