/* Stand-in for an ads SDK internal (not in the tree): loads an HTML page into a JS engine's web view. */
package app.ads;

public class HtmlLoadTask implements Runnable {
    private final com.google.android.gms.internal.ads.JsEngine engine;
    private final String html;

    public HtmlLoadTask(com.google.android.gms.internal.ads.JsEngine engine, String html) {
        this.engine = engine;
        this.html = html;
    }

    @Override
    public void run() {
        engine.page.loadData(html, "text/html", "UTF-8");
    }
}
