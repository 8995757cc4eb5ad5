/* Stand-in for a shrunk Google ads-SDK internal: an ad web view's overlay, taking overlay settings (h1). */
package com.google.android.gms.internal.ads;

import adcore.OverlaySettings;

public class ee {
    public OverlaySettings settings;

    public void h1(OverlaySettings settings) {
        this.settings = settings;
    }
}
