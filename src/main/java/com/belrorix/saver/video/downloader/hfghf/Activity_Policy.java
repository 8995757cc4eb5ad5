/*
 * Shows a bundled privacy policy page in a WebView, with an ad slot above it and one below it,
 * each driven by flags and mode strings in AppConfig. onCreate may first open AppConfig.qurekaLink
 * as a custom tab, then binds the views, fills the top slot, wires the two link banners, loads the
 * policy HTML and fills the bottom slot. The next button leads to SelectGender, sometimes behind
 * an interstitial, and back closes the page through a similar mode switch. Each mode string is
 * matched case-insensitively against "admob" and "qureka", so these AppConfig strings must be
 * non-null before this screen starts. The custom tab launch and its fallback appear four times
 * with the same extras.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.belrorix.saver.video.downloader.R;

import ads.AppConfig;
import app.ads3.IntentBundles;
import app.ads3.IntentFactory;
import app.ads3.NativeAdHelper;
import app.ads3.NativeAdLoader;
import app.ads3.NetworkUtils;

public class Activity_Policy extends Activity {

    public TextView nextButton;
    public WebView policyWebView;
    public RelativeLayout bottomAdLayout;
    public RelativeLayout adViewContainer;
    public NativeAdLayout nativeAdLayout;
    /**
     * Made VISIBLE only when adModeBannerAgree selects the second type; a tap opens
     * AppConfig.qurekaLink.
     */
    public ShimmerFrameLayout mainBanner;
    public FrameLayout scrollContainer;
    public RelativeLayout topAdLayout;
    /**
     * Made VISIBLE only when agreePageNativeAds selects the second type; a tap opens
     * AppConfig.qurekaLink.
     */
    public ShimmerFrameLayout qurekaBanner;

    @Override
    public void onBackPressed() {
        // Back closes this screen by one of three paths: after the admob interstitial closes, at
        // once when ads are off, or just before AppConfig.qurekaLink opens for the second ad type. With
        // ads on and any other adModeBackPress value, back does nothing.
        if (AppConfig.backPressIsInter) {
            if (AppConfig.adModeBackPress.equalsIgnoreCase("admob")) {
                // finish() runs only inside onClosed, so this page stays open until
                // InterstitialAdManager calls the listener.
                InterstitialAdManager.getInstance().showInterstitial(this, AppConfig.backPressAdmobInterId, new InterstitialAdManager.AdCloseListener() {
                    @Override
                    public void onClosed() {
                        Activity_Policy.this.finish();
                    }
                });
            } else if (AppConfig.adModeBackPress.equalsIgnoreCase("qureka")) {
                // finish() only marks the activity as finishing, so the startActivity calls below
                // still work from it and the tab opens over the screen beneath.
                finish();
                final int color = R.color.colorPrimary;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The SESSION extra, even with a null binder, is what marks a VIEW intent as a
                    // custom tab request; the same bundle is also passed as launch options.
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // Forcing one browser package makes startActivity throw
                    // ActivityNotFoundException when that package is missing, which sends control
                    // to the catch block.
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse(AppConfig.qurekaLink));
                    startActivity(intent, bundle);
                } catch (Exception e) {
                    // The second attempt builds its intent and options through IntentFactory and
                    // IntentBundles, with the same session, toolbar color, instant-apps extra and
                    // link, and no setPackage call here.
                    Intent fallback = IntentFactory.printAndCreateIntent(e, "android.intent.action.VIEW");
                    Bundle options = IntentBundles.packBinderIntent("android.support.customtabs.extra.SESSION", null, fallback, "android.support.customtabs.extra.TOOLBAR_COLOR", R.color.colorPrimary);
                    fallback.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    fallback.setData(Uri.parse(AppConfig.qurekaLink));
                    startActivity(fallback, options);
                }
            }
        } else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When policyOpenAdType matches, AppConfig.qurekaLink is opened on top at startup, before the
        // layout is set. This activity still finishes onCreate behind it and is there when the
        // user returns.
        if (AppConfig.policyOpenAdType.equalsIgnoreCase("qureka")) {
            // Same launch and fallback as in onBackPressed, but nothing is finished, so the custom
            // tab covers this activity while it goes on to set its layout.
            final int color = R.color.colorPrimary;
            final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage(CUSTOM_TAB_PACKAGE_NAME);
                intent.setData(Uri.parse(AppConfig.qurekaLink));
                startActivity(intent, bundle);
            } catch (Exception e) {
                Intent fallback = IntentFactory.printAndCreateIntent(e, "android.intent.action.VIEW");
                Bundle options = IntentBundles.packBinderIntent("android.support.customtabs.extra.SESSION", null, fallback, "android.support.customtabs.extra.TOOLBAR_COLOR", R.color.colorPrimary);
                fallback.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                fallback.setData(Uri.parse(AppConfig.qurekaLink));
                startActivity(fallback, options);
            }
        }
        setContentView(R.layout.activity_privacy__policy);
        policyWebView = findViewById(R.id.pp);
        nextButton = findViewById(R.id.next);
        qurekaBanner = findViewById(R.id.qureka_banner);
        scrollContainer = findViewById(R.id.hscrollContainer);

        topAdLayout = findViewById(R.id.linear);

        // Top slot: admob fills scrollContainer from NativeAdLoader, which MobileAds calls once
        // initialization completes. The second type only reveals the clickable banner. Any other
        // value loads facebookNativeAgreePage into the NativeAdLayout with a border. When agreeNative
        // is false the whole topAdLayout is hidden.
        if (AppConfig.agreeNative) {
            if (AppConfig.agreePageNativeAds.equalsIgnoreCase("admob")) {
                // NativeAdLoader is passed as the initialization-complete listener, so the native
                // ad request into scrollContainer starts only after MobileAds has initialized.
                MobileAds.initialize(this, new NativeAdLoader(Activity_Policy.this, AppConfig.adNativeAgreePage, scrollContainer));
            } else if (AppConfig.agreePageNativeAds.equalsIgnoreCase("qureka")) {
                qurekaBanner.setVisibility(View.VISIBLE);

            } else {
                // The border is applied only on this path, where the slot holds the native ad
                // loaded into native_ad_container33.
                topAdLayout.setBackgroundResource(R.drawable.adsborder);
                nativeAdLayout = findViewById(R.id.native_ad_container33);
                // Uses the application context, so the native ad load is not tied to this
                // activity's context.
                NativeAdHelper.loadNativeAd(getApplicationContext(), nativeAdLayout, AppConfig.facebookNativeAgreePage);

            }
        } else {
            topAdLayout.setVisibility(View.GONE);
        }


        // The listener is attached whatever agreePageNativeAds is, but it can only fire while the banner
        // is visible.
        qurekaBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same launch and fallback as in onBackPressed, run on each tap; the page itself
                // stays open.
                final int color = R.color.colorPrimary;
                final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setPackage(CUSTOM_TAB_PACKAGE_NAME);
                    intent.setData(Uri.parse(AppConfig.qurekaLink));
                    startActivity(intent, bundle);
                } catch (Exception e) {
                    Intent fallback = IntentFactory.printAndCreateIntent(e, "android.intent.action.VIEW");
                    Bundle options = IntentBundles.packBinderIntent("android.support.customtabs.extra.SESSION", null, fallback, "android.support.customtabs.extra.TOOLBAR_COLOR", R.color.colorPrimary);
                    fallback.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    fallback.setData(Uri.parse(AppConfig.qurekaLink));
                    startActivity(fallback, options);
                }
            }
        });

        // Looked up by the same id as policyWebView, so both names refer to one WebView.
        WebView webView = findViewById(R.id.pp);
        // Without this client, links tapped on the policy page would be handed to another app
        // instead of opening inside the WebView.
        webView.setWebViewClient(new PolicyWebViewClient());
        WebSettings settings = webView.getSettings();
        // JavaScript and zoom controls are set before loadUrl, so they already apply when pp.html
        // first renders from the app's assets.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        webView.loadUrl("file:///android_asset/pp.html");

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With isInterAgree and an agreeAds other than the two named ones, the tap does
                // nothing. Offline, the admob interstitial is skipped and navigation is immediate.
                // finish() is never called, so this page stays on the back stack.
                if (AppConfig.isInterAgree) {
                    if (AppConfig.agreeAds.equalsIgnoreCase("admob")) {
                        // Offline, the interstitial step is skipped and SelectGender opens at
                        // once.
                        if (NetworkUtils.isNetworkConnected(Activity_Policy.this)) {
                            InterstitialAdManager.getInstance().showInterstitial(Activity_Policy.this, AppConfig.interstitialId, new InterstitialAdManager.AdCloseListener() {
                                @Override
                                public void onClosed() {
                                    // Navigation waits for onClosed, so the next screen appears
                                    // only after the interstitial is dismissed.
                                    startActivity(new Intent(Activity_Policy.this, SelectGender.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(Activity_Policy.this, SelectGender.class));
                        }
                    } else if (AppConfig.agreeAds.equalsIgnoreCase("qureka")) {
                        startActivity(new Intent(Activity_Policy.this, SelectGender.class));
                    }
                } else {
                    startActivity(new Intent(Activity_Policy.this, SelectGender.class));
                }

            }
        });
        // Both fields are found by the id adViewContainer, so the border set on bottomAdLayout and
        // the banner loaded into adViewContainer share one view.
        bottomAdLayout = findViewById(R.id.adViewContainer);
        adViewContainer = findViewById(R.id.adViewContainer);
        mainBanner = findViewById(R.id.main_act_banner);


        // Bottom slot. Unlike the top slot, nothing is hidden here when agreeBannerDisplay is false.
        if (AppConfig.agreeBannerDisplay) {
            if (AppConfig.adModeBannerAgree.equalsIgnoreCase("admob")) {
                // Banner ids come from AppConfig per network: agreeAdmobBannerId here,
                // agreeFacebookBannerId in the fallback branch.
                InterstitialAdManager.loadBannerAd(Activity_Policy.this, adViewContainer, AppConfig.agreeAdmobBannerId);
            } else if (AppConfig.adModeBannerAgree.equalsIgnoreCase("qureka")) {
                mainBanner.setVisibility(View.VISIBLE);
            } else {
                // As in the top slot, only the fallback branch draws a border around the
                // container.
                bottomAdLayout.setBackgroundResource(R.drawable.adsborder);
                NativeAdHelper.loadBannerAd(Activity_Policy.this, adViewContainer, AppConfig.agreeFacebookBannerId);
            }
        }


        mainBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same launch and fallback as the top banner, taken from the bottom banner.
                final int color = R.color.colorPrimary;
                final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.setPackage(CUSTOM_TAB_PACKAGE_NAME);
                    intent.setData(Uri.parse(AppConfig.qurekaLink));
                    startActivity(intent, bundle);
                } catch (Exception e) {
                    Intent fallback = IntentFactory.printAndCreateIntent(e, "android.intent.action.VIEW");
                    Bundle options = IntentBundles.packBinderIntent("android.support.customtabs.extra.SESSION", null, fallback, "android.support.customtabs.extra.TOOLBAR_COLOR", R.color.colorPrimary);
                    fallback.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    fallback.setData(Uri.parse(AppConfig.qurekaLink));
                    startActivity(fallback, options);
                }
            }
        });
    }
    /**
     * Keeps all navigation inside the policy WebView.
     */
    public class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Every requested URL is loaded into the same WebView, and returning true tells the
            // WebView that the app has handled the request, so the system does not open it
            // elsewhere.
            webView.loadUrl(str);
            return true;
        }
    }


}
