/*
 * One listener type serves either downloaded-media gallery. Each constructor fills one field and
 * leaves the other null, and onRefresh picks the fragment by which field is set.
 */
package reload;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gallery.InstaImagesFragment;
import gallery.InstaVideosFragment;

/**
 * Pull to refresh on the downloaded Instagram images or videos: lists the folder again and ends
 * the spinner.
 */
public class ReloadListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InstaImagesFragment images;
    public final InstaVideosFragment videos;

    public ReloadListener(InstaImagesFragment fragment) {
        images = fragment;
        videos = null;
    }

    public ReloadListener(InstaVideosFragment fragment) {
        images = null;
        videos = fragment;
    }

    @Override
    public void onRefresh() {
        // images is tested first. The else branch assumes the videos constructor was used, and it
        // stops the spinner right after loadVideos returns.
        if (images != null) {
            images.loadImages();
            images.refreshLayout.setRefreshing(false);
        } else {
            videos.loadVideos();
            videos.refreshLayout.setRefreshing(false);
        }
    }
}
