/*
 * Checks the saved-status list, which shows files from Download/AIO_Status_Saver in external
 * storage, and provides static helpers the other gallery tests share. Files are written with fixed
 * modification times so the list order is known, the gallery is opened from home, and rows are
 * reached by scrolling and idling the main looper. The tests cover newest-first order and refresh,
 * what tapping a file starts with and without the gallery interstitial, and that repost, share and
 * delete each act on their own row's file, served through the app's FileProvider.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hfghf.StartActivity;
import com.belrorix.saver.video.downloader.hgfhgh.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import ads.AppConfig;
import app.saver.ui.GalleryAdapter;

@RunWith(RobolectricTestRunner.class)
public class StatusGalleryTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver");

    @Before
    public void boot() throws Exception {
        deviceStorage();
        AppTestSupport.boot();
    }

    /**
     * Public folders lie inside external storage, as on a device. FileProvider keeps the roots it
     * resolved in a static map; each test has storage of its own, so an earlier test's are dropped.
     */
    static void deviceStorage() throws Exception {
        // With public directories rooted at external storage, the public Downloads folder is the
        // external Download folder, so InstaStory and AIO_Status_Saver both sit inside it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is private, so it is reached by reflection, and the map is cleared in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The name of the file the app's provider serves under the content URI. */
    static String served(Uri uri) {
        // The query runs through the app's content resolver and provider; only the first row is
        // read, and the try block closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
    }

    static File write(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file's content is its own name, giving distinct bytes per file.
            out.write(name.getBytes());
        }
        // The time, in milliseconds, decides list order, since the lists put the newest first.
        file.setLastModified(modified);
        return file;
    }

    /** Opens the gallery from the home screen, as the app does. */
    static GalleryActivity openGallery() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.open_gallery).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Idling lets the first list load and layout finish before the caller inspects views.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /** Runs the pull-to-refresh listener the fragment gave its SwipeRefreshLayout. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // mListener is private; calling it directly runs what a pull would, without a touch
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so the final check proves the listener turns it off
        // when done.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layout.isRefreshing());
    }

    private static GalleryAdapter.GalleryViewHolder row(GalleryActivity gallery, int position) {
        RecyclerView list = gallery.findViewById(R.id.recststuslist);
        // Scrolling first makes the row bound even when it lies off-screen, so the holder lookup
        // does not return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (GalleryAdapter.GalleryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void savedStatusesListNewestFirstAndRefreshFindsNewOnes() throws Exception {
        GalleryActivity gallery = openGallery();
        // With an empty folder, the no-result view shows and no adapter is set at all.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.noresultfound).getVisibility());
        RecyclerView list = gallery.findViewById(R.id.recststuslist);
        assertNull(list.getAdapter());

        write(folder, "old.jpg", 1_000_000L);
        write(folder, "new.mp4", 3_000_000L);
        write(folder, "mid.jpg", 2_000_000L);
        pull((SwipeRefreshLayout) gallery.findViewById(R.id.swiperefreshlayout));
        GalleryAdapter adapter = (GalleryAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Order follows modification time: new.mp4 (3,000,000), mid.jpg (2,000,000), old.jpg
        // (1,000,000).
        assertEquals("new.mp4", new File(adapter.items.get(0).getUri().getPath()).getName());
        assertEquals("mid.jpg", new File(adapter.items.get(1).getUri().getPath()).getName());
        assertEquals("old.jpg", new File(adapter.items.get(2).getUri().getPath()).getName());
        // Titles number rows from 0 by position; the play button shows for the video row and is
        // invisible for the image.
        assertEquals("Saved status 0", row(gallery, 0).title.getText().toString());
        assertEquals(View.VISIBLE, row(gallery, 0).playButton.getVisibility());
        assertEquals(View.INVISIBLE, row(gallery, 1).playButton.getVisibility());
    }

    @Test
    public void tappingASavedFileOpensItAfterTheConfiguredInterstitial() throws Exception {
        File video = write(folder, "clip.mp4", 2_000_000L);
        File image = write(folder, "pic.jpg", 1_000_000L);
        File webm = write(folder, "clip.webm", 500_000L);
        GalleryActivity gallery = openGallery();

        // With no interstitial configured, the video opens at once, before any looper idle.
        row(gallery, 0).image.performClick();
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("videourl"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals(video.getAbsolutePath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());

        // Turning on the gallery interstitial defers the open: nothing starts on the tap itself,
        // only after the looper runs.
        AppConfig.isInterGallery = true;
        AppConfig.icGalleryAds = "admob";
        row(gallery, 1).image.performClick();
        assertNull(shadowOf(gallery).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        // Images go to an external viewer as a content URI of the app's provider, with read
        // permission granted, and the served name matches the file.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        Uri uri = view.getData();
        assertEquals("com.belrorix.saver.video.downloader.provider", uri.getAuthority());
        assertEquals("pic.jpg", served(uri));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        row(gallery, 2).image.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The .webm row, oldest at position 2, opens in the in-app player like the .mp4.
        assertEquals(webm.getAbsolutePath(), shadowOf(gallery).getNextStartedActivity().getStringExtra("videourl"));
    }

    @Test
    public void repostShareAndDeleteActOnTheirOwnRow() throws Exception {
        File a = write(folder, "a.jpg", 3_000_000L);
        File b = write(folder, "b.mp4", 2_000_000L);
        File c = write(folder, "c.jpg", 1_000_000L);
        GalleryActivity gallery = openGallery();

        // Rows by time: a.jpg at 0, b.mp4 at 1, c.jpg at 2.
        row(gallery, 1).repostButton.performClick();
        Intent repost = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        // Repost targets one fixed package directly and types the stream as video for the .mp4
        // row.
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("video/*", repost.getType());
        Uri stream = repost.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("b.mp4", served(stream));

        row(gallery, 2).shareButton.performClick();
        // Share wraps a SEND intent with no package in a chooser, typed as image for the .jpg row.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNull(share.getPackage());
        assertEquals("image/*", share.getType());
        assertEquals("c.jpg", served((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));

        row(gallery, 0).deleteButton.performClick();
        assertFalse(a.exists());
        // The last row, bound at position 2 before the delete, must now delete itself at 1.
        row(gallery, 1).deleteButton.performClick();
        assertFalse(c.exists());
        // Only the two tapped rows' files are removed; b.mp4 remains as the single item.
        assertTrue(b.exists());
        RecyclerView list = gallery.findViewById(R.id.recststuslist);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
