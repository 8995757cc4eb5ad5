/*
 * Connects song clicks from SongAdapter to the AudioGalleryFragment, whose player and seek bar
 * PreparePlayerTask reaches through this field.
 */
package gallery;

import app.saver.ui.SongAdapter;

public class AudioListener implements SongAdapter.SongClickListener {
    public final AudioGalleryFragment fragment;

    public AudioListener(AudioGalleryFragment audioGalleryFragment) {
        this.fragment = audioGalleryFragment;
    }


}
