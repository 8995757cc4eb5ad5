/*
 * Runnable that wraps the fragment's current videos list in a new FileListAdapter, stores it in
 * videoAdapter and attaches it to the RecyclerView.
 */
package gallery;

import app.saver.ui.FileListAdapter;

public class VideoListUpdater implements Runnable {
    public final InstaVideosFragment fragment;

    public VideoListUpdater(InstaVideosFragment instaVideosFragment) {
        fragment = instaVideosFragment;
    }

    @Override
    public void run() {

        fragment.videoAdapter = new FileListAdapter(fragment.getActivity(), fragment.videos);
        fragment.recyclerView.setAdapter(fragment.videoAdapter);
    }
}
