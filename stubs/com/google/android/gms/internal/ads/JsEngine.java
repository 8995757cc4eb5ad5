/*
 * Stand-in for a shrunk Google ads-SDK internal: a JavaScript engine running in a web view. Its
 * page evaluates scripts, loads urls and data, and routes gmsgs to the handlers registered
 * on its client; runOnUiThread runs a task on the main thread.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.zzs;

import app.ads.Config;
import app.ads.Engine;
import app.ads.Subscriber;

public class JsEngine {
    /** The engine's web view. */
    public static class Page {
        public final WebView view;
        public final AdWebViewClient client = new AdWebViewClient();

        public Page(WebView view) {
            this.view = view;
        }

        public void evaluate(String script) {
            view.evaluateJavascript(script, null);
        }

        public void loadUrl(String url) {
            view.loadUrl(url);
        }

        public void loadData(String data, String mimeType, String encoding) {
            view.loadData(data, mimeType, encoding);
        }

        public Engine getClient() {
            return client;
        }

        public void addGmsgHandler(String path, Subscriber subscriber) {
            client.handlers.put(path, subscriber);
        }
    }

    public final Config config;
    public final Page page;
    /** Set once the engine's page reported it loaded, or timed out. */
    public volatile boolean loaded;

    public JsEngine(Context context, Config config) {
        this.config = config;
        this.page = new Page(new WebView(context));
    }

    public static void runOnUiThread(Runnable task) {
        zzs.zza.post(task);
    }
}
