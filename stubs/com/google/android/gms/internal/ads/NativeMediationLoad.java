/* Stand-in for a shrunk Google ads-SDK internal: a native mediation load: its adapter and the mapper it answered. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class NativeMediationLoad {
    public Object adapter;
    public UnifiedNativeAdMapper mapper;

    public NativeMediationLoad(Object adapter) {
        this.adapter = adapter;
    }
}
