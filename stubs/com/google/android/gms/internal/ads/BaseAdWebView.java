/* Stand-in for a shrunk Google ads-SDK internal: an ad web view that has a web view client. */
package com.google.android.gms.internal.ads;

public abstract class BaseAdWebView implements AdWebView {
    public AdWebViewClient webViewClient;
}
