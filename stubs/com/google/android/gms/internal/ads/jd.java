/* Stand-in for a shrunk Google ads-SDK internal: a component holding the ad web view it was built for. */
package com.google.android.gms.internal.ads;

public class jd {
    public final Object NuE;

    public jd(Object webView) {
        this.NuE = webView;
    }
}
