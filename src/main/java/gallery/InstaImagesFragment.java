/*
 * Shows every file from an images folder under the public Downloads directory in a RecyclerView
 * through FileListAdapter, and shows emptyView when that folder cannot be listed. onCreateView
 * binds the views, hands this fragment to ReloadListener as the swipe-refresh handler and then
 * calls loadImages once. loadImages has to run after the views are bound, because it uses
 * recyclerView and emptyView.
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

public class InstaImagesFragment extends Fragment {
    public static final int EMPTY_COUNT = 0;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public ArrayList<File> imageFiles;

    public InstaImagesFragment() {
    }

    /**
     * Each call replaces imageFiles with a fresh list and a fresh adapter, so repeated loads do
     * not pile up entries. No extension filter is applied here, unlike the audio and video lists.
     */
    public final void loadImages() {
        imageFiles = new ArrayList<>();
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
         + "//InstaStory/images/";
        File targetdir = new File(targetPath);
        File[] failablefiles = targetdir.listFiles();

        // A null array means the folder is missing or unreadable; an empty folder yields an empty
        // list and an empty adapter, which leaves emptyView hidden.
        if (failablefiles != null) {
            if (failablefiles.length > 1) {
                Arrays.sort(failablefiles, FileComparator.INSTANCE);
            }
        }
        if (failablefiles != null) {

            imageFiles.addAll(Arrays.asList(failablefiles));

            FileListAdapter adapter = new FileListAdapter(getActivity(), imageFiles);
            recyclerView.setAdapter(adapter);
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
        imageFiles = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new ReloadListener(this));
        loadImages();
        return view;
    }


}
