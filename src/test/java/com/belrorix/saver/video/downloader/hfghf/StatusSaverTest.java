/*
 * Checks the status saver screen. Each test writes two media files and a .nomedia marker into a
 * statuses folder on external storage, opens the screen through the intent that home starts, and
 * clicks a row's download button. With the runner's SDK the list reads the folder under
 * Android/media and holds content URIs; with SDK_INT forced to 29 it reads the older folder and
 * holds file paths. A save must land in Download/AIO_Status_Saver with the source bytes and a
 * toast naming that path, after any interstitial or link the config asks for.
 */
package com.belrorix.saver.video.downloader.hfghf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.WAStoryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import ads.AppConfig;
import app.saver.ui.StoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * JUnit builds a new instance per test, so this captures SDK_INT before the test changes it,
     * and restoreSdk can put that value back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private File storage;
    private File saved;

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
        storage = Environment.getExternalStorageDirectory();
        saved = new File(storage, "Download/AIO_Status_Saver");
        // A device has the Download folder; the save creates only AIO_Status_Saver in it.
        new File(storage, "Download").mkdirs();
        // FileProvider keeps its roots for the process, and each test has its own external storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * SDK_INT is a static field shared by every test in the process, so a test that forces 29
     * would otherwise leak that value into later ones.
     */
    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Puts a.jpg, b.mp4 and .nomedia into the statuses folder and opens the status screen from home. */
    private StoryAdapter openStatuses(String folder) throws Exception {
        File statuses = new File(storage, folder);
        statuses.mkdirs();
        for (String name : new String[] {"a.jpg", "b.mp4", ".nomedia"}) {
            // Each file holds its own name as UTF-8 bytes, so assertSaved can check a saved copy's
            // content against the name.
            Files.write(new File(statuses, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
        }
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.open_status).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The screen is built from the very intent home started, so any extras home adds reach it.
        StatusSaverActivity screen = Robolectric.buildActivity(StatusSaverActivity.class, intent).setup().get();
        // Idling runs the tasks posted during setup before the adapter is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return (StoryAdapter) screen.statusList.getAdapter();
    }

    /**
     * Finds the bound holder whose title matches. This relies on every row being laid out, because
     * findViewHolderForAdapterPosition returns null for rows that are not, and reading the title
     * would then throw.
     */
    private static StoryAdapter.StoryViewHolder row(StoryAdapter adapter, String name) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder)
                    ((StatusSaverActivity) adapter.activity).statusList.findViewHolderForAdapterPosition(i);
            if (name.contentEquals(holder.title.getText())) {
                return holder;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Searches the items by file name rather than by position, because the tests do not fix the
     * listing order.
     */
    private static WAStoryModel model(StoryAdapter adapter, String name) {
        for (Object item : adapter.items) {
            if (((WAStoryModel) item).getFilename().equals(name)) {
                return (WAStoryModel) item;
            }
        }
        throw new AssertionError("no status " + name);
    }

    /**
     * Checks the copy's content and the latest toast. For a.jpg the toast must be the saved_to
     * string, then the folder's absolute path, then "/a.jpg".
     */
    private void assertSaved(StoryAdapter adapter, String name) throws Exception {
        File file = new File(saved, name);
        assertEquals(name, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(adapter.activity.getString(R.string.saved_to) + saved.getAbsolutePath() + "/" + name,
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsTheStatusesAndSavesOneThroughItsContentUri() throws Exception {
        StoryAdapter adapter = openStatuses("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // Two items come from three files, because .nomedia is not listed.
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.VISIBLE, row(adapter, "b.mp4").playButton.getVisibility());
        // Only the video row shows a play button; the image row's button is INVISIBLE, so it keeps
        // its space.
        assertEquals(View.INVISIBLE, row(adapter, "a.jpg").playButton.getVisibility());
        // On this SDK the model holds a content URI, and the save below still copies the file's
        // bytes through it.
        assertTrue(model(adapter, "a.jpg").getPath().startsWith("content://"));

        row(adapter, "a.jpg").downloadButton.performClick();
        assertSaved(adapter, "a.jpg");
    }

    @Test
    public void belowApi30SavesByCopyingTheStatusFile() throws Exception {
        // Forced to 29 before the screen is built, the screen lists the folder directly under
        // external storage, and each model keeps an absolute file path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        StoryAdapter adapter = openStatuses("WhatsApp/Media/.Statuses");
        assertEquals(2, adapter.getItemCount());
        assertEquals(new File(storage, "WhatsApp/Media/.Statuses/b.mp4").getAbsolutePath(),
                model(adapter, "b.mp4").getPath());

        row(adapter, "b.mp4").downloadButton.performClick();
        assertSaved(adapter, "b.mp4");
    }

    @Test
    public void theConfiguredInterstitialOrLinkComesBeforeTheSave() throws Exception {
        StoryAdapter adapter = openStatuses("Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        AppConfig.isInterStatusHome = true;
        // For each interstitial network the file must not exist right after the click, and must
        // exist once the main looper has run the ad. Deleting it first keeps the previous round's
        // copy from passing the check.
        for (String network : new String[] {"admob", "facebook"}) {
            new File(saved, "b.mp4").delete();
            AppConfig.downloadStatusHome = network;
            row(adapter, "b.mp4").downloadButton.performClick();
            assertFalse(network, new File(saved, "b.mp4").exists());
            shadowOf(Looper.getMainLooper()).idle();
            assertSaved(adapter, "b.mp4");
        }

        new File(saved, "a.jpg").delete();
        // In link mode the click opens the configured address as ACTION_VIEW, and the save has
        // already happened with no looper idle before the check.
        AppConfig.downloadStatusHome = "qureka";
        AppConfig.qurekaLink = "https://example.org/";
        row(adapter, "a.jpg").downloadButton.performClick();
        Intent link = shadowOf(adapter.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/", link.getDataString());
        assertSaved(adapter, "a.jpg");
    }
}
