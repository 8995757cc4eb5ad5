/* Stand-in for an ads SDK internal (not in the tree): holds the config of an interstitial. */
package app.ads;

public class InterstitialHost {
    public Object config;
}
