/* Stand-in for the Google Mobile Ads SDK: maps a mediated native ad's assets, here its headline. */
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
    private String headline;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
}
