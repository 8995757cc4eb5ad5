/*
 * Shows local files as RecyclerView rows, loading each file's path into a thumbnail with Glide and
 * showing a play icon when the path ends in .mp4 or .webm. Each row's click goes to a
 * FileOpenClickListener built from this adapter, the file and its position, so that listener can
 * reach the adapter's public fields. The files list is kept by reference as passed in.
 */
package app.saver.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrorix.saver.video.downloader.R;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<File> files;
    public Context context;

    public LayoutInflater inflater;

    /**
     * Rewritten on every bind to whether the most recently bound file was .mp4 or .webm; it starts
     * true before any row is bound.
     */
    public boolean isVideo = true;

    public FileListAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FileViewHolder(inflater.inflate(R.layout.image_item_instagram, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FileViewHolder viewHolder = (FileViewHolder) holder;

        final File file = files.get(position);
        try {
            // The result is discarded; for a name with no dot, lastIndexOf gives -1 and
            // substring(-1) throws, so "clip" skips the play-button and thumbnail setup, while
            // "a.mp4" yields ".mp4" and carries on.
            file.getName().substring(file.getName().lastIndexOf("."));
            // Matching is on the full path and case-sensitive, so "A.MP4" gets no play icon.
            if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".webm")) {
                viewHolder.playButton.setVisibility(View.VISIBLE);
                isVideo = true;
            } else {
                viewHolder.playButton.setVisibility(View.GONE);
                isVideo = false;
            }
            Glide.with(context).load(file.getPath()).into(viewHolder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached outside the try so the row stays clickable even when the thumbnail setup threw.
        viewHolder.mainLayout.setOnClickListener(new FileOpenClickListener(this, file, position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return files == null ? 0 : files.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mainLayout;
        public ImageView image, playButton;

        public FileViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.mainrelativelayout);
            image = itemView.findViewById(R.id.myimage);
            playButton = itemView.findViewById(R.id.playButtonImageadapter);
        }
    }

}
