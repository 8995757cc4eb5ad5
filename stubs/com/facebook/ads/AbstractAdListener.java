/* Stand-in for Facebook Audience Network: a listener whose methods do nothing. */
package com.facebook.ads;

public abstract class AbstractAdListener implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
