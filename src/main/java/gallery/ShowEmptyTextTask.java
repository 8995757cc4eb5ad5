/*
 * Runnable that makes the AudioGalleryFragment's emptyView visible; the fragment posts it when its
 * audio folder cannot be listed.
 */
package gallery;

import android.view.View;

public class ShowEmptyTextTask implements Runnable{
    public final AudioGalleryFragment fragment;

    public ShowEmptyTextTask(AudioGalleryFragment audioGalleryFragment) {
        this.fragment = audioGalleryFragment;
    }

    @Override
    public void run() {
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
