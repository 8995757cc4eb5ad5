/* Stand-in for Facebook Audience Network: a native ad and its headline. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private String headline;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public String getAdHeadline() {
        return headline;
    }

    public NativeLoadConfigBuilder buildLoadAdConfig() {
        return new NativeLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener listener = config.listener;
        AudienceNetworkAds.load(this, listener, new Runnable() {
            @Override
            public void run() {
                // No assets are downloaded, unlike the real native ad. The headline is built from
                // the placement ID, and onMediaDownloaded fires before onAdLoaded.
                headline = "Ad " + placementId;
                if (listener != null) {
                    listener.onMediaDownloaded(NativeAd.this);
                }
            }
        });
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public class NativeLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
