/*
 * Stateless handler, shared through INSTANCE, that logs and makes the view returned by the web
 * view's zzH visible; the map argument is not used.
 */
package app.ads;

import android.view.View;

import java.util.Map;

public final class ShowOverlayPolicy implements MessageHandler {
  public static final MessageHandler INSTANCE = new ShowOverlayPolicy();

  @Override
  public final void showOverlay(Object adapter, Map callback) {
    // A first argument that is not an AdWebView throws ClassCastException.
    com.google.android.gms.internal.ads.AdWebView webView = (com.google.android.gms.internal.ads.AdWebView) adapter;
    AdLog.debug("Show native ad policy validator overlay.");
    webView.zzH().setVisibility(View.VISIBLE);
  }
}
