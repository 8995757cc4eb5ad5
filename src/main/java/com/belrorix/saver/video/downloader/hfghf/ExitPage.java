/*
 * Exit confirmation screen: it animates the exit buttons in, shows a three-column grid of
 * AppConfig.appItems when online, and routes the user's choice. Yes leads to ThirdPage, either at
 * once or after an interstitial, depending on AppConfig.isInterExit and exitAds. No returns to
 * StartActivity, and a third image opens a fixed link in a forced browser package. None of these
 * paths finishes ExitPage, so it stays on the back stack. onCreate also sets the status bar color.
 */
package com.belrorix.saver.video.downloader.hfghf;

import base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.R;

import ads.AppConfig;
import app.ads3.AppListAdapter;
import app.ads3.NetworkUtils;

public class ExitPage extends BaseActivity {

    /**
     * qurekaLink holds the image view that opens the fixed link, not a URL.
     */
    public ImageView   noButton,qurekaLink;
    public ImageView   yesButton;
    public RecyclerView gridView;
    public GridLayoutManager gridLayoutManager;
    public Animation leftSideAnimation;
    public ImageView   exitButtons;

    public ExitPage() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);
        exitButtons = findViewById(R.id.exit_btns);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        qurekaLink = findViewById(R.id.startpage_qureka2);

        // The grid is filled only when a network is connected and AppConfig.gridFlag equals "1"
        // exactly, with case counting here, unlike the equalsIgnoreCase mode checks; gridFlag must
        // be non-null by then.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            if (AppConfig.gridFlag.equals("1")){
                // Three columns; AppListAdapter receives the application context and the shared
                // AppConfig.appItems list as is.
                gridLayoutManager = new GridLayoutManager(ExitPage.this, 3);
                gridView = findViewById(R.id.gridView1);
                gridView.setHasFixedSize(true);
                gridView.setLayoutFrozen(true);
                gridView.setLayoutManager(gridLayoutManager);
                AppListAdapter appListAdapter = new AppListAdapter(getApplicationContext(), AppConfig.appItems);
                gridView.setAdapter(appListAdapter);
            }

        }
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppConfig.isInterExit) {
                    // "admob" uses InterstitialAdManager. Any other exitAds value falls to
                    // FacebookInterstitialAdManager with facebookInterExit. Each path checks
                    // connectivity with its own helper, and when offline it goes straight to
                    // ThirdPage. ExitPage is not finished on any path.
                    if (AppConfig.exitAds.equalsIgnoreCase("admob")) {
                        if (NetworkUtils.isNetworkConnected(ExitPage.this)) {
                            // ThirdPage starts only from onClosed, after the interstitial is
                            // dismissed.
                            InterstitialAdManager.getInstance().showInterstitial(ExitPage.this, AppConfig.adInterExit, new InterstitialAdManager.AdCloseListener() {
                                @Override
                                public void onClosed() {
                                    startActivity(new Intent(ExitPage.this, ThirdPage.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(ExitPage.this, ThirdPage.class));
                        }
                    } else {
                        // This branch checks connectivity through FacebookInterstitialAdManager's
                        // helper rather than NetworkUtils, then shows the ad with
                        // facebookInterExit.
                        if (FacebookInterstitialAdManager.isNetworkConnected(ExitPage.this)) {
                            // Show the interstitial ad
                            FacebookInterstitialAdManager.getInstance().showInterstitial(ExitPage.this,AppConfig.facebookInterExit, new FacebookInterstitialAdManager.AdCloseListener() {
                                @Override
                                public void onClosed() {
                                    // Start next activity
                                    Intent intent = new Intent(ExitPage.this, ThirdPage.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            startActivity(new Intent(ExitPage.this, ThirdPage.class));
                        }

                    }
                } else {
                    startActivity(new Intent(ExitPage.this, ThirdPage.class));
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // StartActivity is started on top of this page; ExitPage is not finished.
                startActivity(new Intent(ExitPage.this, StartActivity.class));
            }
        });
        qurekaLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the launches in Activity_Policy, there is no session extra and no
                // fallback: it is a plain VIEW intent sent to the forced package.
                Uri webpage = Uri.parse("https://545.win.qureka.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                startActivity(intent);
            }
        });
        leftSideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_side);
        leftSideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation only attaches the animation; it runs when the view is next drawn.
        exitButtons.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right
        ));
        leftSideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_side);
        noButton.setAnimation(leftSideAnimation);
        leftSideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation replaces any animation already set on the view, so noButton keeps
        // R.anim.right rather than the left_side animation set just before; yesButton ends the
        // same way below.
        noButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right
        ));
        leftSideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_side);
        yesButton.setAnimation(leftSideAnimation);
        leftSideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        yesButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right
        ));

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucent status cleared for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(ExitPage.this.getResources().getColor(R.color.colorPrimaryDark));
    }
}
