/* Stand-in for an ads SDK internal (not in the tree): the load timeout of a JS engine: an engine still not loaded fails its callback. */
package app.ads;

public class JsEngineTimeout implements Runnable {
    private final com.google.android.gms.internal.ads.JsEngine engine;
    private final JsEngineCallback callback;

    public JsEngineTimeout(com.google.android.gms.internal.ads.JsEngineFactory factory, JsEngineCallback callback,
                    com.google.android.gms.internal.ads.JsEngine engine, int attempt) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!engine.loaded) {
            engine.loaded = true;
            callback.onError();
        }
    }
}
