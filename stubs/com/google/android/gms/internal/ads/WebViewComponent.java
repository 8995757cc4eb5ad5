/* Stand-in for a shrunk Google ads-SDK internal: a component holding the ad web view it was built for. */
package com.google.android.gms.internal.ads;

public class WebViewComponent {
    public final Object webView;

    public WebViewComponent(Object webView) {
        this.webView = webView;
    }
}
