/* Stand-in for a shrunk Google ads-SDK internal: what an ad overlay shows, sent to the overlay activity as a bundle. */
package com.google.android.gms.ads.internal.overlay;

import android.os.Bundle;

public class AdOverlayInfoParcel {
    public final Bundle info;

    public AdOverlayInfoParcel(Bundle info) {
        this.info = info;
    }
}
