/* Stand-in for an ads SDK internal (not in the tree): shows an interstitial. */
package app.ads;

public interface InterstitialPresenter {
    void showAd(boolean immersive, android.content.Context context, ShowContext showContext) throws ShowException;
}
