/* Stand-in for a shrunk Google ads-SDK internal: the JS engine factory's inputs: context, config and the engine's source. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.Config;

public class JsEngineFactory {
    public final Context context;
    public final Config config;
    public final String source;

    public JsEngineFactory(Context context, Config config, String source) {
        this.context = context;
        this.config = config;
        this.source = source;
    }
}
