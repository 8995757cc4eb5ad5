/* Stand-in for a shrunk Google ads-SDK internal: a JS engine being loaded, and the listener set its updates go to. */
package com.google.android.gms.internal.ads;

import app.ads.JsEngineCallback;

public class JsEngineLoad {
    public final JsEngineFactory factory;
    public final JsEngineCallback callback;
    public final JsEngine engine;
    public Object listeners;

    public JsEngineLoad(JsEngineFactory factory, JsEngineCallback callback, JsEngine engine) {
        this.factory = factory;
        this.callback = callback;
        this.engine = engine;
    }
}
