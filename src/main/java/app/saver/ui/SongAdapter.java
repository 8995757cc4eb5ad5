/*
 * Binds each SongInfo in the list to a row inflated from song_item, showing its name and a button.
 * Each bind attaches a new SongPlayClickListener, built from this adapter, the holder, the song
 * and its position, which handles the button.
 */
package app.saver.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.SongInfo;

import java.util.ArrayList;

/**
 * Rows of the audio gallery: the song's name and a play/stop button.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    public final Context context;
    /**
     * The list is held by reference, not copied. getItemCount and onBindViewHolder read it live,
     * so changes to it show only after the adapter is notified.
     */
    public final ArrayList<SongInfo> songs;
    /**
     * Nothing in this class assigns it, so it stays null until outside code sets it.
     */
    public SongClickListener clickListener;

    public SongAdapter(Context context, ArrayList<SongInfo> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        SongInfo song = songs.get(position);
        holder.name.setText(song.getSongName());
        // A new listener is set on every bind and replaces the one a recycled holder had, so a
        // click always acts on the song bound most recently.
        holder.button.setOnClickListener(new SongPlayClickListener(this, holder, song, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /** Marks who handles a row's play button; SongPlayClickListener reaches the player through it. */
    public interface SongClickListener {
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final Button button;

        public SongViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.song_name);
            button = itemView.findViewById(R.id.song_button);
        }
    }
}
