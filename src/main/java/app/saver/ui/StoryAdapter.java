/*
 * Shows status stories in a RecyclerView, each row with the story's name, a Glide thumbnail, a
 * play marker for .mp4 entries and a download button. The list is typed as Object, but every bind
 * casts its entry to WAStoryModel. The download button hands this adapter and the story to
 * StatusSaveClickListener. createFolder separately makes a folder under the external storage
 * Download directory and is not called from this class.
 */
package app.saver.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.WAStoryModel;

import java.io.File;
import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter {



    public Activity activity;

    /**
     * Entries must be WAStoryModel, because any other type throws ClassCastException in
     * onBindViewHolder.
     */
    public ArrayList<Object> items;

    public StoryAdapter(Activity activity, ArrayList<Object> items) {
       this.activity = activity;
       this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row_statussaver,null,false);
         return new StoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        WAStoryModel waStoryModel = (WAStoryModel) items.get(position);
        Uri uri = Uri.parse(waStoryModel.getUri().toString());

        viewHolder.title.setText(waStoryModel.getName());


        // Only names ending in .mp4 get the play marker. Both branches set visibility because
        // recycled holders keep the previous row's state.
        if (waStoryModel.getUri().toString().endsWith(".mp4")){
            viewHolder.playButton.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.playButton.setVisibility(View.INVISIBLE);
        }

        Glide.with(activity).load(waStoryModel.getUri()).into(viewHolder.image);

viewHolder.downloadButton.setOnClickListener(new StatusSaveClickListener(this,waStoryModel));



    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ImageView image;
        public ImageView playButton;
       public ImageView downloadButton;

        public StoryViewHolder(View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.profileUserName);
            image = itemView.findViewById(R.id.mainImageView);
            playButton = itemView.findViewById(R.id.playButtonImage);
            downloadButton = itemView.findViewById(R.id.downloadID);

        }
    }

    public void createFolder(){

        // Built from the external storage root, so /storage/emulated/0 gives
        // /storage/emulated/0/Download/AIO_Status_Saver/.
        String folderLocation = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
        File folder = new File(folderLocation);
        boolean success = true;
        if (!folder.exists()) {
            // mkdir creates only the last folder, so it returns false if the Download folder
            // itself is missing.
            success = folder.mkdir();
        }
        // success stays true when the folder already existed and otherwise takes mkdir's result. A
        // failed mkdir logs nothing.
        if (success) {
            Log.d("Folder", "Already Created");
        }

    }


}
