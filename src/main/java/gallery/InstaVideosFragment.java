/*
 * Lists .mp4 and .webm files from a videos folder under the public Downloads directory in a
 * RecyclerView, sorted with FileComparator. loadVideos builds the videos list and hands adapter
 * creation to VideoListUpdater on the UI thread, which reads the videos field when it runs.
 * onCreateView binds the views, registers ReloadListener for swipe refresh and loads once. It
 * inflates the same layout and view ids as the image gallery.
 */
package gallery;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.saver.ui.FileListAdapter;
import com.belrorix.saver.video.downloader.R;

import reload.ReloadListener;
import sorting.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class InstaVideosFragment extends Fragment {
    public static final int EMPTY_COUNT = 0;
    public ArrayList<File> videos;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public FileListAdapter videoAdapter;

    public InstaVideosFragment() {
    }

    /**
     * Replaces videos with a new list on every call, so the updater always sees the latest scan.
     */
    public final void loadVideos() {
        videos = new ArrayList<>();
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
         + "//InstaStory/videos/";
        File targetdir = new File(targetPath);
        File[] failablefiles = targetdir.listFiles();
        if (failablefiles != null) {
            if (failablefiles.length > 1) {
                Arrays.sort(failablefiles, FileComparator.INSTANCE);
            }
        }

        if (failablefiles != null) {
            for (File failableFile:failablefiles){
                // Matching is on the end of the absolute path and is case-sensitive: clip.mp4 is
                // kept, while clip.MP4 and clip.mov are not.
                if (failableFile.getAbsolutePath().endsWith(".mp4")||failableFile.getAbsolutePath().endsWith(".webm")){

                    videos.add(failableFile);
                }
            }

            // Called from onCreateView this runs immediately, since that is already the main
            // thread, and the list is complete before the adapter reads it.
            getActivity().runOnUiThread(new VideoListUpdater(this));
        } else {
            getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                emptyView.setVisibility(View.VISIBLE);
                                            }
                                        }
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagallery_images, container, false);
        emptyView = view.findViewById(R.id.noresultfound);
        refreshLayout = view.findViewById(R.id.swiperefreshlayout);
        recyclerView = view.findViewById(R.id.recview_insta_image);
        videos = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new ReloadListener(this));
        loadVideos();
        return view;
    }


}
