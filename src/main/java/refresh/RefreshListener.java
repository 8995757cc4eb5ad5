/*
 * Keeps the fragment it was built for and, on each pull, calls its loadGallery and then clears the
 * spinner through its refreshLayout field.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gallery.StatusGalleryFragment;

/**
 * Pull to refresh on the saved-status gallery: lists the folder again and ends the spinner.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusGalleryFragment fragment;

    public RefreshListener(StatusGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadGallery();
        // The spinner stops as soon as loadGallery returns, so it shows only while that call runs.
        fragment.refreshLayout.setRefreshing(false);
    }
}
