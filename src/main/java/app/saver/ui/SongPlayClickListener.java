package app.saver.ui;

import android.view.View;
import android.widget.Button;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.SongInfo;

public class SongPlayClickListener implements View.OnClickListener {
    public final SongAdapter player;
    public final SongAdapter.SongViewHolder callback;
        public final SongInfo songInfo;

    public SongPlayClickListener(SongAdapter player, SongAdapter.SongViewHolder callback, SongInfo songInfo, int position) {
        this.player = player;
        this.callback = callback;
        this.songInfo = songInfo;
    }

    @Override
    public void onClick(View itemView) {
        if (player.clickListener != null) {
            Button bt = callback.button;
            SongInfo song = songInfo;
            // clickListener must be a gallery.AudioListener. Any other type throws here, outside
            // the try.
            gallery.AudioListener az = (gallery.AudioListener) player.clickListener;


            try {
                // The button label holds the play state: the localized stop text means a song is
                // playing.
                if (bt.getText().equals(az.fragment.getString(R.string.stop_btn))) {
                    // A released player cannot be reused, so the field is nulled and later code
                    // sees that no player is held.
                    az.fragment.mediaPlayer.stop();
                    az.fragment.mediaPlayer.reset();
                    az.fragment.mediaPlayer.release();
                    az.fragment.mediaPlayer = null;

                    bt.setText(az.fragment.getString(R.string.play));
                } else {


                    // Only one player exists at a time, so any earlier one is released before a
                    // new one is prepared.
                    if (az.fragment.mediaPlayer != null) {
                        az.fragment.mediaPlayer.stop();
                        az.fragment.mediaPlayer.reset();
                        az.fragment.mediaPlayer.release();
                        az.fragment.mediaPlayer = null;
                    }

                    az.fragment.progressRunnable = new gallery.PreparePlayerTask(az, song, bt);
                    // Preparation starts after 100 ms on the fragment's handler, and
                    // progressRunnable keeps the posted task.
                    az.fragment.handler.postDelayed(az.fragment.progressRunnable, 100);
                }
            } catch (Exception e) {
                // On any failure the button goes back to the play label.
                bt.setText(az.fragment.getString(R.string.play));
            }
        }
    }
}
