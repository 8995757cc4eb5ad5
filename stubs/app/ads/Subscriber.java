/* Stand-in for an ads SDK internal (not in the tree): the gmsg handler of a JS engine page that runs its listener when the page sends it. */
package app.ads;

public class Subscriber implements GmsgHandler {
    public final com.google.android.gms.internal.ads.JsEngine engine;
    public final Runnable listener;

    public Subscriber(com.google.android.gms.internal.ads.JsEngine engine, Runnable listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void handle(Object obj, java.util.Map map) {
        listener.run();
    }
}
