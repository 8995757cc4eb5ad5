/* Stand-in for an ads SDK internal (not in the tree): answers the loaded banner ad. */
package app.ads;

public interface BannerAdSource {
    Object getAd();
}
