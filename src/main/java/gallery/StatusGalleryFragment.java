/*
 * Shows every file from a folder under Download on external storage as GalleryModel items in a
 * RecyclerView, and shows emptyView when the folder cannot be listed. onCreateView binds the
 * views, passes this fragment to RefreshListener for swipe refresh and loads once. loadGallery
 * depends on recyclerView and emptyView being bound already.
 */
package gallery;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.saver.ui.GalleryAdapter;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.GalleryModel;

import refresh.RefreshListener;
import sorting.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusGalleryFragment extends Fragment {
    public static final int EMPTY_COUNT = 0;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public ArrayList<GalleryModel> galleryItems;

    public StatusGalleryFragment() {
    }

    /**
     * Rebuilds galleryItems and its adapter from scratch on each call.
     */
    public final void loadGallery() {
        galleryItems = new ArrayList<>();
        // Unlike the other galleries, this path starts from the external storage root rather than
        // the public Downloads directory.
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
        File targetdir = new File(targetPath);
        File[] failablefiles = targetdir.listFiles();
        if (failablefiles != null) {
            if (failablefiles.length > 1) {
                Arrays.sort(failablefiles, FileComparator.INSTANCE);
            }
        }
        // Each file's title is the savedstt string followed by its index after sorting, so the
        // third file gets that string plus 2; the index follows sort order, not file names. No
        // type filter is applied.
        if (failablefiles != null) {
            for (int i = 0; i < failablefiles.length; i++) {
                GalleryModel item = new GalleryModel(getString(R.string.savedstt) + i, Uri.fromFile(failablefiles[i]),
                        failablefiles[i].getAbsolutePath(), failablefiles[i].getName());
                galleryItems.add(item);
            }
            // An empty but readable folder gives an empty adapter and leaves emptyView hidden.
            GalleryAdapter adapter = new GalleryAdapter(getActivity(), galleryItems);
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
        View view = inflater.inflate(R.layout.fragment_status_saver_gallery, container, false);
        emptyView = view.findViewById(R.id.noresultfound);
        refreshLayout = view.findViewById(R.id.swiperefreshlayout);
        recyclerView = view.findViewById(R.id.recststuslist);
        galleryItems = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        loadGallery();
        return view;
    }


}
