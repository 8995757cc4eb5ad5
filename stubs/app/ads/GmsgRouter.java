/* Stand-in for an ads SDK internal (not in the tree): routes gmsgs of its web view. */
package app.ads;

public class GmsgRouter {
    public final com.google.android.gms.internal.ads.SignalsListener webView;

    public GmsgRouter(com.google.android.gms.internal.ads.SignalsListener webView) {
        this.webView = webView;
    }
}
