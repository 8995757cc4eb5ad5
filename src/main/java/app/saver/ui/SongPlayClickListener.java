/*
 * Toggles playback for one song row, and the button's current label decides whether this tap stops
 * or starts playback. The player, the handler and the pending task all live on the fragment
 * reached through the adapter's click listener, so every row shares them. Starting a song releases
 * any existing player first and then schedules gallery.PreparePlayerTask on the fragment's
 * handler.
 */
package app.saver.ui;

import android.view.View;
import android.widget.Button;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.SongInfo;

public class SongPlayClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final SongAdapter.SongViewHolder holder;
        public final SongInfo songInfo;

    public SongPlayClickListener(SongAdapter adapter, SongAdapter.SongViewHolder holder, SongInfo songInfo, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.songInfo = songInfo;
    }

    @Override
    public void onClick(View itemView) {
        // Taps do nothing until the adapter has a click listener, and that listener must be a
        // gallery.AudioListener, because the cast happens before the try.
        if (adapter.clickListener != null) {
            Button bt = holder.button;
            gallery.AudioListener listener = (gallery.AudioListener) adapter.clickListener;


            try {
                // The label holds the state: stop text means this row is playing, so the player is
                // stopped, reset, released and nulled, and the label goes back to play.
                if (bt.getText().equals(listener.fragment.getString(R.string.stop_btn))) {
                    listener.fragment.mediaPlayer.stop();
                    listener.fragment.mediaPlayer.reset();
                    listener.fragment.mediaPlayer.release();
                    // Clearing the field lets later taps tell that no player is live.
                    listener.fragment.mediaPlayer = null;

                    bt.setText(listener.fragment.getString(R.string.play));
                } else {


                    // A player started from another row is released first, so the old song stops
                    // before the new one is prepared.
                    if (listener.fragment.mediaPlayer != null) {
                        listener.fragment.mediaPlayer.stop();
                        listener.fragment.mediaPlayer.reset();
                        listener.fragment.mediaPlayer.release();
                        listener.fragment.mediaPlayer = null;
                    }

                    // The new task is stored on the fragment and posted to its handler to run
                    // after 100 ms, with this row's button passed in.
                    listener.fragment.progressRunnable = new gallery.PreparePlayerTask(listener, songInfo, bt);
                    listener.fragment.handler.postDelayed(listener.fragment.progressRunnable, 100);
                }
            } catch (Exception e) {
                // Any exception in either branch puts the label back to play.
                bt.setText(listener.fragment.getString(R.string.play));
            }
        }
    }
}
