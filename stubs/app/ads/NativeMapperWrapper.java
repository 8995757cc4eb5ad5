/* Stand-in for an ads SDK internal (not in the tree): wraps a native ad mapper to send it to a remote adapter. */
package app.ads;

public class NativeMapperWrapper {
    public final com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper;

    public NativeMapperWrapper(com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
