/*
 * Starts the app the way a launch does, under Robolectric. The config server is started once per
 * class, and each test creates the providers and resets AppConfig. The test then waits for the
 * config reply and builds the launcher activity from the package manager's launch intent. It
 * prints the visible texts and page URLs of the view tree and saves a PNG of the screen. Native
 * graphics mode is set so that drawing the decor view into a bitmap produces real pixels.
 */
package com.belrorix.saver.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ads.AppConfig;

/**
 * The app's start (README): boots the app with the config stand-in, opens the launcher activity,
 * prints the texts it shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServers() throws Exception {
        // Runs before the application object exists, so the config URL property is already set
        // when the app starts.
        AppTestSupport.startConfigServer();
    }

    @Before
    public void boot() throws Exception {
        // Runs before each test, so every test starts with providers created and AppConfig
        // cleared.
        AppTestSupport.boot();
    }

    @Test
    public void start() throws Exception {
        AppTestSupport.awaitConfig();
        System.out.println("Config applied: ad_open=" + AppConfig.adOpen + ", exit_ads=" + AppConfig.exitAds);
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent's component names the launcher class, which is loaded by name so the
        // test needs no compile-time reference to it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs what activity setup posted to the main thread before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Launcher: " + launcher.getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, so the image has the screen's
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden texts
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The checks are not exclusive: a WebView is also a ViewGroup, so its URL is printed and
        // its children are still visited.
        if (view instanceof WebView) {
            System.out.println("Page: " + ((WebView) view).getUrl());
        }
        // Empty texts are left out; Buttons and EditTexts are TextViews, so their texts are
        // printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
