/* Stand-in for an ads SDK internal (not in the tree): the ad-event listener that is an ad web view. */
package app.ads;

public class AdViewListener implements AdEventListener {
    public final com.google.android.gms.internal.ads.ae webView;

    public AdViewListener(com.google.android.gms.internal.ads.ae webView) {
        this.webView = webView;
    }
}
