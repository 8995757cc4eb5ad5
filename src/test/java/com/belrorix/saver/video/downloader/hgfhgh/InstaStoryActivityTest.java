/*
 * Runs the stories screen against a local HTTP server that serves the files under stubs/instagram;
 * its address goes in the instagram.url system property before any test runs. Each test opens the
 * screen through the intent that home starts, waits with AppTestSupport.await for the users list,
 * and then taps rows made reachable by row(). Downloads are checked by waiting for the n-th toast
 * and comparing the file under the public Downloads folder byte for byte with the served file.
 */
package com.belrorix.saver.video.downloader.hgfhgh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.belrorix.saver.video.downloader.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hfghf.StartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class InstaStoryActivityTest {

    @BeforeClass
    public static void startInstagram() throws Exception {
        // @BeforeClass runs before boot(), so the property is already in place whenever a screen
        // is built.
        System.setProperty("instagram.url", SiteServer.start(Paths.get("stubs/instagram")));
    }

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /**
     * Measures and lays out the list at 480 by 2000 pixels so that its rows get bound. Without a
     * layout pass, findViewHolderForAdapterPosition returns null for the requested row.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the stories screen from home, as the app does, once it lists the users with stories. */
    private static InstaStoryActivity openStories() throws Exception {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.open_instagram).performClick();
        InstaStoryActivity screen = Robolectric.buildActivity(InstaStoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The user list is filled once the server answers, so the wait is on the adapter being set
        // rather than on a single looper idle.
        await(() -> screen.users.getAdapter() != null);
        return screen;
    }

    /** Opens the stories screen and taps alice, the first user with stories. */
    private static InstaStoryActivity aliceStories() throws Exception {
        InstaStoryActivity screen = openStories();
        // The served data lists two users with stories, and alice comes first.
        assertEquals(2, screen.users.getAdapter().getItemCount());
        View alice = row(screen.users, 0);
        assertEquals("alice", ((TextView) alice.findViewById(R.id.username)).getText().toString());
        alice.performClick();
        await(() -> screen.stories.getAdapter() != null);
        return screen;
    }

    /** Waits for the count-th download toast and checks the saved file's bytes against the served file. */
    private static void assertSaved(int count, String served, String saved) throws Exception {
        // Each save shows one toast, so counting toasts since the test began tells one finished
        // download from the next.
        await(() -> ShadowToast.shownToastCount() == count);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/instagram/scontent.cdninstagram.com/v", served)),
                Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aUsersStoriesListWithVideoMarkersAndDownloadIntoTheGalleryFolders() throws Exception {
        InstaStoryActivity screen = aliceStories();
        assertEquals(2, screen.stories.getAdapter().getItemCount());
        View image = row(screen.stories, 0);
        View video = row(screen.stories, 1);
        // The video marker is shown only on the video story; on the image row it is GONE.
        assertEquals(View.GONE, image.findViewById(R.id.storyVIDview).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.storyVIDview).getVisibility());

        video.findViewById(R.id.downloadID).performClick();
        // Videos land in InstaStory/videos and images in InstaStory/images. The trailing 101 in
        // each name matches the pkid passed for alice in the profile test below.
        assertSaved(1, "s2.mp4", "InstaStory/videos/instastory_3002_101.mp4");
        // The image story is saved through its row layout rather than a download button, and it is
        // stored as .png even though the served file is s1.jpg.
        image.findViewById(R.id.linlayoutclickinsta).performClick();
        assertSaved(2, "s1.jpg", "InstaStory/images/instastory_3001_101.png");
    }

    @Test
    public void tappingAStoryOpensItsMediaInAViewer() throws Exception {
        InstaStoryActivity screen = aliceStories();
        row(screen.stories, 1).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://scontent.cdninstagram.com/v/s2.mp4", view.getDataString());
        assertEquals("video/*", view.getType());
    }

    @Test
    public void aProfileListsThePostsWhoseTapDownloadsThePostsMedia() throws Exception {
        InstaStoryActivity screen = openStories();
        // The profile button passes the username and pkid as extras, and the profile screen is
        // then built from that same intent.
        row(screen.users, 0).findViewById(R.id.profile).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("alice", open.getStringExtra("username"));
        assertEquals("101", open.getStringExtra("pkid"));

        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, open).setup().get();
        // Posts are counted as child views, so the wait ends once the single post has been added
        // to the list.
        await(() -> profile.posts.getChildCount() == 1);
        profile.posts.getChildAt(0).performClick();
        // A tapped post downloads its media into the same videos folder the stories use.
        assertSaved(1, "p1.mp4", "InstaStory/videos/instastory_4001_101.mp4");
    }
}
