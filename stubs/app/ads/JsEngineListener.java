/* Stand-in for an ads SDK internal (not in the tree): a JS engine page's listener: on "/jsLoaded" the engine is loaded and handed to the callback; on "/requestReload" the reload future is done. */
package app.ads;

public class JsEngineListener implements Runnable {
    private final com.google.android.gms.internal.ads.JsEngineFactory factory;
    private final com.google.android.gms.internal.ads.JsEngine engine;
    private final JsEngineCallback callback;
    private final com.google.android.gms.ads.internal.util.zzcd reload;

    public JsEngineListener(com.google.android.gms.internal.ads.JsEngineFactory factory, JsEngineCallback callback,
                     com.google.android.gms.internal.ads.JsEngine engine) {
        this.factory = factory;
        this.engine = engine;
        this.callback = callback;
        this.reload = null;
    }

    public JsEngineListener(com.google.android.gms.internal.ads.JsEngineFactory factory, com.google.android.gms.internal.ads.JsEngine engine,
                     com.google.android.gms.ads.internal.util.zzcd reload) {
        this.factory = factory;
        this.engine = engine;
        this.callback = null;
        this.reload = reload;
    }

    @Override
    public void run() {
        if (callback != null) {
            if (!engine.loaded) {
                engine.loaded = true;
                callback.onLoaded(engine);
            }
        } else if (!reload.isDone()) {
            reload.set(engine);
        }
    }
}
