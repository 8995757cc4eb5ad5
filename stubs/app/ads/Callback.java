/* Stand-in for an ads SDK internal (not in the tree): the load timeout of a JS engine: an engine still not loaded fails its callback. */
package app.ads;

public class Callback implements Runnable {
    private final com.google.android.gms.internal.ads.JsEngine engine;
    private final Callback2 callback;

    public Callback(com.google.android.gms.internal.ads.JsEngineFactory factory, Callback2 callback,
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
