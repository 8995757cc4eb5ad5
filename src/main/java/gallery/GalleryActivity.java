/*
 * Wires four buttons so that each tap replaces whatever is in gallery_container with a fresh
 * instance of its gallery fragment.
 */
package gallery;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrorix.saver.video.downloader.R;

/**
 * The saved-media screen: one button per gallery, the chosen gallery below them. Saved statuses
 * show first.
 */
public class GalleryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        tab(R.id.tab_statuses, StatusGalleryFragment.class);
        tab(R.id.tab_images, InstaImagesFragment.class);
        tab(R.id.tab_videos, InstaVideosFragment.class);
        tab(R.id.tab_audio, AudioGalleryFragment.class);
        // Only on a fresh start: after recreation the fragment manager restores the last shown
        // gallery, and replacing it here would discard that choice.
        if (savedInstanceState == null) {
            show(StatusGalleryFragment.class);
        }
    }

    private void tab(int id, final Class<? extends Fragment> fragment) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(fragment);
            }
        });
    }

    private void show(Class<? extends Fragment> fragment) {
        // commitNow applies the replace synchronously, so the new fragment is attached before the
        // click handler returns. It is built from its class with a null argument bundle.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gallery_container, fragment, null)
                .commitNow();
    }
}
