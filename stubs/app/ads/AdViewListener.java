/* Stand-in for an ads SDK internal (not in the tree): the ad-event listener that is an ad web view. */
package app.ads;

public class AdViewListener implements AdEventListener {
    public final com.google.android.gms.internal.ads.AdWebView webView;

    public AdViewListener(com.google.android.gms.internal.ads.AdWebView webView) {
        this.webView = webView;
    }
}
