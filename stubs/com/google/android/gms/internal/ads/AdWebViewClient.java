/*
 * Stand-in for a shrunk Google ads-SDK internal: an ad web view's client. It keeps the gmsg
 * handlers by path and routes a gmsg uri (routeGmsg) to its handler with the uri's query params and
 * the listener.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import app.ads.Engine;
import app.ads.GmsgHandler;

public class AdWebViewClient implements Engine {
    public Object listener;
    public final Map<String, GmsgHandler> handlers = new HashMap<>();

    public void routeGmsg(Uri uri) {
        GmsgHandler handler = handlers.get(uri.getPath());
        if (handler == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        handler.handle(listener, params);
    }
}
