/*
 * Binds a list of ModelInstaItem stories to RecyclerView rows, loading the first image candidate's
 * URL with Glide and showing a video marker when media_type is 2. Each row wires three click
 * targets, the whole row, a download icon and an inner linear layout, to listeners that take this
 * adapter and the item and read its context field. Rows are inflated from the context given to the
 * constructor rather than the parent's.
 */
package app.saver.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.hjghj.ModelInstaItem;

import java.util.ArrayList;

public class InstaStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ModelInstaItem> items;
    public Context context;

    public InstaStoryAdapter(Context context, ArrayList<ModelInstaItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.items_instastory_view_placeholder, parent, false);

        return new InstaStoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InstaStoryViewHolder viewHolder = (InstaStoryViewHolder) holder;


        final ModelInstaItem item = items.get(position);

        try {
            // Only media_type 2 counts as video; any other value hides the marker.
            if (item.getMedia_type() == 2) {
                viewHolder.storyVideo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.storyVideo.setVisibility(View.GONE);
            }

            // An empty candidates list makes get(0) throw, which the catch below absorbs, leaving
            // that row without an image.
            Glide.with(context).load(item.getImage_versions2().getCandidates().get(0).getUrl())
                    .into(viewHolder.storyImage);

            // Reached only when the load above did not throw, so a logged URL means a load was
            // started.
            System.out.println("response1122ff3344554444tt:  " + item.getImage_versions2().getCandidates().get(0).getUrl());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try so all three click targets work even when image setup failed.
        viewHolder.storyLayout.setOnClickListener(new InstaStoryItemClickListener(this, item));

        viewHolder.downloadButton.setOnClickListener(new InstaStoryDownloadListener
                (this, item));

        viewHolder.clickLayout.setOnClickListener(new StoryDownloadClickListener
                (this, item));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only updates them.
     */
    public class InstaStoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout storyLayout;
        public ImageView storyImage, storyVideo, downloadButton;
        public LinearLayout clickLayout;


        public InstaStoryViewHolder(View itemView) {
            super(itemView);
            storyLayout = itemView.findViewById(R.id.relativinstastoryplace);
            TextView profileUserName = itemView.findViewById(R.id.profileUserName);
            storyImage = itemView.findViewById(R.id.storyimgview);
            storyVideo = itemView.findViewById(R.id.storyVIDview);
            downloadButton = itemView.findViewById(R.id.downloadID);
            clickLayout = itemView.findViewById(R.id.linlayoutclickinsta);
        }
    }
}
