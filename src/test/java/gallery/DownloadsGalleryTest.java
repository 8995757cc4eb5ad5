/*
 * Checks the gallery tabs for files the app saved under Downloads/InstaStory. Each test writes
 * files with set modification times, opens the gallery from home, and checks which files each tab
 * lists, in which order, and what a tap starts. Files are listed newest first and filtered by type
 * per tab, and pull-to-refresh picks up files written later. The audio test also checks that one
 * song plays at a time, that the seek bar follows playback from a separate thread, and that this
 * thread ends when the tab is left.
 */
package gallery;

import static gallery.StatusGalleryTest.openGallery;
import static gallery.StatusGalleryTest.pull;
import static gallery.StatusGalleryTest.served;
import static gallery.StatusGalleryTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrorix.saver.video.downloader.AppTestSupport;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hgfhgh.FullImageActivity;
import com.belrorix.saver.video.downloader.hgfhgh.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.saver.ui.FileListAdapter;
import app.saver.ui.SongAdapter;

@RunWith(RobolectricTestRunner.class)
public class DownloadsGalleryTest {
    private File stories;

    @Before
    public void boot() throws Exception {
        // Storage is set up before boot, and stories is resolved afterwards against the same
        // public Downloads folder.
        StatusGalleryTest.deviceStorage();
        AppTestSupport.boot();
        stories = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory");
    }

    private static RecyclerView.ViewHolder row(GalleryActivity gallery, int list, int position) {
        // Idling first lets the RecyclerView lay out, since a holder is found only for a position
        // that has been bound; an unbound position gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) gallery.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void downloadedImagesAndVideosListReloadAndOpen() throws Exception {
        File images = new File(stories, "images");
        write(images, "old.png", 1_000_000L);
        write(images, "new.jpg", 2_000_000L);
        File video = write(new File(stories, "videos"), "story.mp4", 1_000_000L);
        // notes.txt is newer than story.mp4 but must not be listed, as the videos tab later shows
        // only one item.
        write(new File(stories, "videos"), "notes.txt", 2_000_000L);
        GalleryActivity gallery = openGallery();

        gallery.findViewById(R.id.tab_images).performClick();
        RecyclerView list = gallery.findViewById(R.id.recview_insta_image);
        FileListAdapter adapter = (FileListAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Newest first: new.jpg (2,000,000) comes before old.png (1,000,000), so row 1 is old.png.
        assertEquals("new.jpg", adapter.files.get(0).getName());
        row(gallery, R.id.recview_insta_image, 1).itemView.performClick();
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(new File(images, "old.png").getAbsolutePath(), view.getStringExtra("imageurl"));

        write(images, "newest.png", 3_000_000L);
        pull((SwipeRefreshLayout) gallery.findViewById(R.id.swiperefreshlayout));
        // The adapter is read again after the refresh instead of reusing the earlier reference.
        adapter = (FileListAdapter) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("newest.png", adapter.files.get(0).getName());

        gallery.findViewById(R.id.tab_videos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up again after the tab switch rather than trusting the earlier
        // reference.
        list = gallery.findViewById(R.id.recview_insta_image);
        assertEquals(1, list.getAdapter().getItemCount());
        row(gallery, R.id.recview_insta_image, 0).itemView.performClick();
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), play.getStringExtra("videourl"));

        write(new File(stories, "videos"), "later.webm", 3_000_000L);
        pull((SwipeRefreshLayout) gallery.findViewById(R.id.swiperefreshlayout));
        // .webm files count as videos, so the refreshed tab lists two.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void audioPlaysOneSongAtATimeWithTheSeekBarFollowing() throws Exception {
        File audios = new File(stories, "audios");
        File first = write(audios, "first.mp3", 2_000_000L);
        File second = write(audios, "second.m4a", 1_000_000L);
        write(audios, "cover.jpg", 3_000_000L);
        for (File song : new File[] {first, second}) {
            // Each song is registered with a 60,000 ms duration and a 10 ms preparation delay, so
            // playback starts only once the looper passes that delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(60_000, 10));
        }
        GalleryActivity gallery = openGallery();
        gallery.findViewById(R.id.tab_audio).performClick();
        AudioGalleryFragment audio = (AudioGalleryFragment) gallery.getSupportFragmentManager()
                .findFragmentById(R.id.gallery_container);
        // cover.jpg is not a song, so two items remain, with first.mp3 first as the newer file.
        assertEquals(2, audio.songAdapter.getItemCount());

        Button play = ((SongAdapter.SongViewHolder) row(gallery, R.id.recyclerView, 0)).button;
        assertEquals("first.mp3", ((SongAdapter.SongViewHolder) row(gallery, R.id.recyclerView, 0)).name.getText());
        play.performClick();
        // 200 ms of looper time covers the 10 ms preparation before the play state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Stop", play.getText());
        assertTrue(audio.mediaPlayer.isPlaying());
        SeekBar seekBar = gallery.findViewById(R.id.seekBar);
        // The seek bar's maximum is the track's 60,000 ms duration.
        assertEquals(60_000, seekBar.getMax());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Progress is set from another thread, so after advancing the looper five simulated
        // seconds, the test polls in real time for up to five seconds until the value leaves zero.
        long end = System.currentTimeMillis() + 5000;
        while (seekBar.getProgress() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(seekBar.getProgress() >= 5000);

        Button other = ((SongAdapter.SongViewHolder) row(gallery, R.id.recyclerView, 1)).button;
        other.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Tapping another song's button switches the single player to that file rather than
        // starting a second one.
        assertEquals(DataSource.toDataSource(second.getAbsolutePath()), shadowOf(audio.mediaPlayer).getDataSource());
        assertTrue(audio.mediaPlayer.isPlaying());

        // A second tap on the playing song releases the player, leaving the field null, and resets
        // its label.
        other.performClick();
        assertNull(audio.mediaPlayer);
        assertEquals("Play", other.getText());

        gallery.findViewById(R.id.tab_images).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving the audio tab must end the progress thread; join waits up to five seconds before
        // the check.
        audio.progressThread.join(5000);
        assertFalse("the seek bar's thread ends with the view", audio.progressThread.isAlive());
    }
}
