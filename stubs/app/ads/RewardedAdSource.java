/* Stand-in for an ads SDK internal (not in the tree): answers the loaded rewarded ad. */
package app.ads;

public interface RewardedAdSource {
    Object getAd();
}
