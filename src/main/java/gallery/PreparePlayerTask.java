/*
 * Starts playback of one song for AudioGalleryFragment. It replaces the fragment's mediaPlayer
 * with a new player and prepares it asynchronously; once prepared, the player starts and the seek
 * bar is sized to the track's duration. The button switches to the stop label as soon as
 * preparation is requested.
 */
package gallery;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Button;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.SongInfo;

public class PreparePlayerTask implements  Runnable{

    public final AudioListener listener;
    public final SongInfo song;
    public final Button playButton;
    
    public PreparePlayerTask(AudioListener listener, SongInfo song, Button view) {
        this.listener = listener;
        this.song = song;
        this.playButton = view;
    }

    @Override
    public void run() {

        try {
            listener.fragment.mediaPlayer = new MediaPlayer();
            listener.fragment.mediaPlayer.setDataSource(song.getSongUrl());
            listener.fragment.mediaPlayer.prepareAsync();
            listener.fragment.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Runs when preparation completes: progress resets to 0, and the maximum
                    // becomes the duration in milliseconds, the unit ProgressThread posts.
                    mp.start();
                    listener.fragment.seekBar.setProgress(0);
                    listener.fragment.seekBar.setMax(listener.fragment.mediaPlayer.getDuration());
                    Log.d("Prog", "run: "+ listener.fragment.mediaPlayer.getDuration());
                }
            });
            playButton.setText(listener.fragment.getString(R.string.stop_btn));
        } catch (Exception e) {
            // An unprepared player is not kept, so the next tap starts afresh.
            Log.e("Prog", "run: " + e.getMessage());
            listener.fragment.mediaPlayer.release();
            listener.fragment.mediaPlayer = null;
        }

    }
}
