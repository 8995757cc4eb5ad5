/*
 * Stand-in for Facebook Audience Network: a banner. A completed load fills the view with a plain
 * placeholder of the banner's height that reads "Ad".
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        // Unlike the real AdView, nothing is fetched. A main-looper post adds a placeholder label,
        // and because no listener is passed, a failure while loadError is set goes unreported.
        AudienceNetworkAds.load(this, null, new Runnable() {
            @Override
            public void run() {
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setGravity(Gravity.CENTER);
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(Color.rgb(0x3B, 0x59, 0x98));
                int height = (int) (adSize.height * getResources().getDisplayMetrics().density);
                removeAllViews();
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
        });
    }
}
