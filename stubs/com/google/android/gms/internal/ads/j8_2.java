/*
 * Stand-in for a shrunk Google ads-SDK internal: a JavaScript engine running in a web view. Its
 * page (COZ) evaluates scripts, loads urls and data, and routes gmsgs to the handlers registered
 * on its client; auX runs a task on the main thread.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.zzs;

import app.ads.Config;
import app.ads.Engine;
import app.ads.Subscriber;

public class j8_2 {
    /** The engine's web view. */
    public static class Page {
        public final WebView view;
        public final be client = new be();

        public Page(WebView view) {
            this.view = view;
        }

        public void aux(String script) {
            view.evaluateJavascript(script, null);
        }

        public void loadUrl(String url) {
            view.loadUrl(url);
        }

        public void loadData(String data, String mimeType, String encoding) {
            view.loadData(data, mimeType, encoding);
        }

        public Engine cOP() {
            return client;
        }

        public void nuY(String path, Subscriber subscriber) {
            client.handlers.put(path, subscriber);
        }
    }

    public final Config config;
    public final Page COZ;
    /** Set once the engine's page reported it loaded, or timed out. */
    public volatile boolean loaded;

    public j8_2(Context context, Config config) {
        this.config = config;
        this.COZ = new Page(new WebView(context));
    }

    public static void auX(Runnable task) {
        zzs.zza.post(task);
    }
}
