/* Stand-in for a shrunk Google ads-SDK internal: a native mediation load: its adapter and the mapper it answered. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class n9_2 {
    public Object COZ;
    public UnifiedNativeAdMapper NuU;

    public n9_2(Object adapter) {
        this.COZ = adapter;
    }
}
