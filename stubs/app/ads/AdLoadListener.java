/* Stand-in for an ads SDK internal (not in the tree): hears that an ad loaded. */
package app.ads;

public interface AdLoadListener {
    void onAdLoaded();
}
