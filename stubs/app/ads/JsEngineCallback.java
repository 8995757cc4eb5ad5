/* Stand-in for an ads SDK internal (not in the tree): hears how making a JS engine ended. */
package app.ads;

public interface JsEngineCallback {
    void onLoaded(com.google.android.gms.internal.ads.JsEngine engine);

    void onError();
}
