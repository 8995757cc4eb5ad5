/* Stand-in for an ads SDK internal (not in the tree): answers the loaded native ad. */
package app.ads;

public interface NativeAdSource {
    Object getAd();
}
