/*
 * Binds a list of saved media items to RecyclerView rows, showing each item's name and a thumbnail
 * loaded with Glide. Each bind wires the row's image, repost, delete and share views to listener
 * objects. Those listeners receive this adapter along with the item, its File or its position, so
 * they can reach the adapter's activity and list. The list is held by reference, so changes to it
 * show only after the adapter is notified.
 */
package app.saver.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.GalleryModel;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter {



    /**
     * Lifecycle owner for Glide loads, and reachable by any listener that holds this adapter.
     */
    public Activity activity;

    /**
     * Backing list: its size is the row count, and a bind position indexes into it.
     */
    public ArrayList<GalleryModel> items;

    public GalleryAdapter(Activity activity, ArrayList<GalleryModel> items) {
       this.activity = activity;
       this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated with no parent, so layout parameters set on the XML root are not applied to
         // the row.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_card_row_statussaver,null,false);
         return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        GalleryModel galleryModel = items.get(position);
        Uri uri = Uri.parse(galleryModel.getUri().toString());
        File file = new File(uri.getPath());


        viewHolder.title.setText(galleryModel.getName());

        // The play overlay shows only for URIs ending in .mp4 or .webm. Visibility is set in both
        // branches because a recycled holder keeps the previous row's state.
        if (galleryModel.getUri().toString().endsWith(".mp4") || galleryModel.getUri().toString().endsWith(".webm")){
            viewHolder.playButton.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.playButton.setVisibility(View.INVISIBLE);
        }

    Glide.with(activity).load(galleryModel.getUri()).into(viewHolder.image);
          viewHolder.image.setOnClickListener(new MediaOpenClickListener(this, galleryModel, file));

          viewHolder.repostButton.setOnClickListener(new RepostClickListener(this, file, galleryModel));

          // The delete listener gets the position captured at bind time rather than the item
          // itself.
          viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));
          viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, file, galleryModel));


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding reuses them instead of
     * searching the view tree again.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ImageView image;
        public ImageView playButton;
        public ImageView repostButton;
        public ImageView shareButton;
        public ImageView deleteButton;

        public GalleryViewHolder(View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.profileUserName);
            image = itemView.findViewById(R.id.mainImageView);
            playButton = itemView.findViewById(R.id.playButtonImage);
            repostButton = itemView.findViewById(R.id.repostID);
            shareButton = itemView.findViewById(R.id.shareID);
            deleteButton = itemView.findViewById(R.id.deleteID);

        }
    }


}
