/*
 * Stand-in for the Google Mobile Ads SDK: a banner. A completed load fills the view with a plain
 * placeholder of the banner's height that reads "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the real AdView, no request is sent and the request and ad unit ID are
                // ignored. A failure reaches only MobileAds.loaded, never an app listener.
                if (MobileAds.loadError != null) {
                    MobileAds.loaded(new LoadAdError(3, MobileAds.loadError));
                    return;
                }
                MobileAds.loaded(null);
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setGravity(Gravity.CENTER);
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
                int height = (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
                removeAllViews();
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
        });
    }
}
