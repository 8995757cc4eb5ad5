/*
 * Drives the link screen end to end against a local site server. Each test opens the screen from
 * home, enters a link, taps fetch and waits for a dialog, rows or an overlay to appear, then picks
 * an item and checks the saved file. A save is confirmed by counting toasts, reading the newest
 * file in the Downloads/InstaStory folder of that kind, and comparing its bytes with the file the
 * server serves. Failures must show the generic error toast and leave no file behind.
 */
package com.belrorix.saver.video.downloader.yhtfhtfg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.belrorix.saver.video.downloader.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hfghf.StartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import downloads.Downloader;

import server.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideosMainTest {

    @BeforeClass
    public static void startSite() throws Exception {
        // The server's address is published once for the class through the site.url property;
        // assertSaved reads expected bytes from the same stubs/site folder.
        System.setProperty("site.url", SiteServer.start(Paths.get("stubs/site")));
    }

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /** Opens the link screen from home, as the app does, and fetches the link there. */
    private static DownloadVideosMain fetch(String link) {
        // The downloader screen is built from the intent home actually started, so its extras
        // match a real launch.
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.open_downloader).performClick();
        DownloadVideosMain screen = Robolectric.buildActivity(DownloadVideosMain.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.link)).setText(link);
        // The result arrives later, so callers await the dialog, rows or toast rather than
        // asserting straight away.
        screen.findViewById(R.id.fetch).performClick();
        return screen;
    }

    private static AlertDialog awaitDialog() throws Exception {
        // Polls until any alert dialog exists, then returns the latest one shown.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for the count-th download toast; returns the files of that gallery folder by name. */
    private static File[] awaitSaved(int count, String kind) throws Exception {
        // Toast counts add up over the whole test, so a second save waits for 2, not 1.
        await(() -> ShadowToast.shownToastCount() == count);
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "InstaStory/" + kind).listFiles();
        // Sorting by path puts the last file in name order last, and the toast must name that
        // file.
        Arrays.sort(files);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.saved_to) + " " + files[files.length - 1].getPath(),
                ShadowToast.getTextOfLatestToast());
        return files;
    }

    private static void assertSaved(String served, String namePattern, File saved) throws Exception {
        // The file name is also the failure message, so a mismatch shows what was actually
        // written.
        assertTrue(saved.getName(), saved.getName().matches(namePattern));
        // Byte equality means the file is stored exactly as served, with no conversion.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/site", served)), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void anAparatPageListsItsVideosAndATapSavesThatOne() throws Exception {
        fetch("https://www.aparat.com/v/abc12");
        AlertDialog dialog = awaitDialog();
        // Two entries are listed; entry 1 is the 720p file, and tapping it saves that variant.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("abc12-720p.mp4", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        File[] saved = awaitSaved(1, "videos");
        assertEquals(1, saved.length);
        assertSaved("hw1.cdn.asset.aparat.com/aparat-video/abc12-720p.mp4", "Aparat_\\d+\\.mp4", saved[0]);
    }

    @Test
    public void aMashablePageListsItsVideoAndATapSavesIt() throws Exception {
        fetch("https://mashable.com/video/cat-clip");
        shadowOf(awaitDialog()).clickOnItem(0);
        File[] saved = awaitSaved(1, "videos");
        assertSaved("vdist.aws.mashable.com/cms/cat-clip.mp4", "Mashable_\\d+\\.mp4", saved[0]);
    }

    @Test
    public void aMediaLinkIsSavedFromTheOverlayAudioMp4AsMp3() throws Exception {
        fetch("https://media.example/song.m4a");
        await(() -> DownloadVideosMain.overlayView != null);
        assertTrue(DownloadVideosMain.saveDialog.isShowing());
        // Tapping the overlay must both dismiss the save dialog and detach the overlay from the
        // window.
        DownloadVideosMain.overlayView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadVideosMain.saveDialog.isShowing());
        assertFalse(DownloadVideosMain.overlayView.isAttachedToWindow());
        // The audio bytes match the served .m4a, so the .mp3 name is only a renaming.
        assertSaved("media.example/song.m4a", "song_\\d+\\.mp3", awaitSaved(1, "audios")[0]);
    }

    @Test
    public void mediaInfoListsFormatsAndVideosWhoseRowsSaveThem() throws Exception {
        DownloadVideosMain screen = fetch("https://media.example/clip.json");
        // The JSON yields three rows; rows 0 and 2 save the same served file under different
        // names, and row 1 is the one that fails in the error test.
        await(() -> screen.rows.getChildCount() == 3);
        screen.rows.getChildAt(0).performClick();
        // Waiting for the first save before the second tap keeps the two files and their toasts in
        // order.
        awaitSaved(1, "videos");
        screen.rows.getChildAt(2).performClick();
        File[] saved = awaitSaved(2, "videos");
        assertEquals(2, saved.length);
        // Sorted by name, Clip_… comes before media.example_Clip.mp4 because upper-case 'C' sorts
        // before 'm', so the second toast names the latter.
        assertSaved("media.example/clip-360.mp4", "Clip_\\d+\\.mp4", saved[0]);
        assertSaved("media.example/clip-360.mp4", "media\\.example_Clip\\.mp4", saved[1]);
    }

    @Test
    public void aPageListsTheVideosFoundInItAsRows() throws Exception {
        DownloadVideosMain screen = fetch("https://media.example/page.html");
        await(() -> screen.rows.getChildCount() == 1);
        // The row's button shows the bare file name; the saved name adds an underscore and digits
        // to its stem.
        assertEquals("clip-360.mp4", ((Button) screen.rows.getChildAt(0)).getText().toString());
        screen.rows.getChildAt(0).performClick();
        assertSaved("media.example/clip-360.mp4", "clip-360_\\d+\\.mp4", awaitSaved(1, "videos")[0]);
    }

    @Test
    public void whatTheSiteDoesNotServeShowsAnErrorAndLeavesNoFile() throws Exception {
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.somth_video_wrong);
        // The server has nothing for this id, so only the error toast appears and no choice dialog
        // opens.
        fetch("https://www.aparat.com/v/gone");
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        DownloadVideosMain screen = fetch("https://media.example/clip.json");
        await(() -> screen.rows.getChildCount() == 3);
        // Row 1 fails to download; its error toast is the second in this test, and no .webm file
        // may remain in the folder Downloader uses for that extension.
        screen.rows.getChildAt(1).performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        assertEquals(0, Downloader.folder(".webm").list().length);
    }
}
