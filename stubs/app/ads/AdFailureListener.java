/* Stand-in for an ads SDK internal (not in the tree): hears that an ad failed to load. */
package app.ads;

public interface AdFailureListener {
    void onAdFailedToLoad(AdErrorParcel error);
}
