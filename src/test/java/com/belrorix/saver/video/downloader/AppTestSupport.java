/*
 * Test helpers for app startup. One starts the config server and records its URL in the config.url
 * system property. Another prepares the application by creating its content providers and clearing
 * AppConfig. Two more poll the main looper until a condition holds or a time limit passes, because
 * the app applies background results through the main looper, which Robolectric runs only when
 * idled.
 */
package com.belrorix.saver.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import ads.AppConfig;
import server.ConfigServer;

/** Starts the stand-in servers of stubs/ and waits for what the app fetches from them. */
public final class AppTestSupport {

    /** Points the app at the config stand-in; call it before the app is created (@BeforeClass). */
    public static void startConfigServer() throws Exception {
        // A URL that is already set, by an earlier test class or on the command line, is kept, and
        // no second server is started.
        if (System.getProperty("config.url") == null) {
            System.setProperty("config.url", ConfigServer.start(Paths.get("stubs/config.json")));
        }
    }

    /**
     * Creates the manifest's content providers, as a device does when the app starts (Robolectric
     * creates them only when first asked), and sets AppConfig back to its defaults.
     */
    public static void boot() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Acquiring a client makes the resolver create the provider; the client is closed at
            // once, since only the creation matters.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        // Only public fields are reset: booleans to false and Strings to empty, while fields of
        // other types keep their values.
        for (Field field : AppConfig.class.getFields()) {
            if (field.getType() == boolean.class) {
                // Passing null as the target works because the fields are static.
                field.setBoolean(null, false);
            } else if (field.getType() == String.class) {
                field.set(null, "");
            }
        }
    }

    /** Runs the main looper until the config reply for this package has been applied. */
    public static void awaitConfig() throws Exception {
        // Cleared first so a value left from an earlier apply cannot end the wait before this
        // reply arrives.
        AppConfig.adOpen = "";
        long end = System.currentTimeMillis() + 20000;
        while (!"saver/app-open".equals(AppConfig.adOpen)) {
            // The deadline is checked before each sleep, so the wait can run one step past 20 s
            // before it fails.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the config reply was not applied");
            }
            Thread.sleep(20);
            // Idling runs what the background fetch posted to the main thread, where the config is
            // applied.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until done holds (the app fetches off the main thread), for up to 10 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // done is called on the test thread between looper runs, so it sees the state after each
        // idle.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AppTestSupport() {
    }
}
