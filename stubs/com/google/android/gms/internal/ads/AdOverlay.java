/* Stand-in for a shrunk Google ads-SDK internal: an ad web view's overlay, taking overlay settings. */
package com.google.android.gms.internal.ads;

import adcore.OverlaySettings;

public class AdOverlay {
    public OverlaySettings settings;

    public void applySettings(OverlaySettings settings) {
        this.settings = settings;
    }
}
