/*
 * Stand-in for a shrunk Google ads-SDK internal: the ad web view, as its callers use it. The
 * method roles are read from their callers.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public interface AdWebView {
    /** Marks the ad as loaded for a paused view (called only when the settings ask for it). */
    void markLoaded();

    /** Stops the view's active-view updates. */
    void zzL();

    void onPause();

    /** Turns the view's own handling of custom close on (true) or off. */
    void setCustomClose(boolean enabled);

    /** Registers handler for the gmsg named path. */
    void addGmsgHandler(String path, app.ads.MessageHandler handler);

    /** Calls the JS function name with data. */
    void callJsFunction(String name, org.json.JSONObject data);

    /** The view's overlay, or null. */
    AdOverlay zzh();

    /** The view itself. */
    View zzH();
}
