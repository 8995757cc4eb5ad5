/*
 * Lists audio files from a folder under the public Downloads directory and keeps a seek bar in
 * step with playback. onCreateView scans and filters the folder, fills a SongAdapter and attaches
 * AudioListener as its click listener. PreparePlayerTask later stores the player it builds in
 * mediaPlayer and sizes the seek bar. A ProgressThread started for each view reads mediaPlayer
 * every second through a post to the seek bar. onDestroyView stops that thread and releases any
 * player, so mediaPlayer is the state these pieces share.
 */
package gallery;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.saver.ui.SongAdapter;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.SongInfo;

import sorting.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class AudioGalleryFragment extends Fragment {
    public RecyclerView recyclerView;
    public ArrayList<SongInfo> songs;
    public SongAdapter songAdapter;
    public SeekBar seekBar;
    /**
     * Null until a song is prepared and again after onDestroyView; PreparePlayerTask assigns it
     * and the progress updates read it.
     */
    public MediaPlayer mediaPlayer;
    public Runnable progressRunnable;
    public final Handler handler = new Handler();
    public TextView emptyView;
    public ProgressThread progressThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiogallery, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.noresultfound);
        seekBar = view.findViewById(R.id.seekBar);
        songs = new ArrayList<>();
        LinearLayoutManager layoutManager;
        DividerItemDecoration dividerItemDecoration;
        layoutManager = new LinearLayoutManager(getActivity());
        dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation()
        );
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // listFiles returns null when the folder is missing or unreadable, and only that case
        // shows emptyView; an existing but empty folder gives an empty list backed by an adapter.
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/InstaStory/audios/";
        File targetdir = new File(targetPath);
        File[] failablefiles = targetdir.listFiles();
        if (failablefiles != null) {
            // Sorting with FileComparator is skipped for zero or one entry, where the order cannot
            // change.
            if (failablefiles.length > 1) {
                Arrays.sort(failablefiles, FileComparator.INSTANCE);
            }
        }
        if (failablefiles != null) {

            for (File failableFile : failablefiles) {
                // The suffix check is case-sensitive, so song.mp3 is kept while song.MP3 is
                // skipped; no other kind of file reaches the list.
                if (failableFile.getName().endsWith(".mp3")||failableFile.getName().endsWith(".m4a")||failableFile.getName().endsWith(".wav")) {
                    Uri uri = Uri.parse(failableFile.getAbsolutePath());
                    // The file name is passed for both of the first two fields, and the URL string
                    // is the absolute path passed through Uri.parse.
                    SongInfo song = new SongInfo(failableFile.getName(), failableFile.getName(), uri.toString());
                    songs.add(song);
                }
            }

            songAdapter = new SongAdapter(getActivity(), songs);
            recyclerView.setAdapter(songAdapter);
            // The listener is attached after setAdapter and receives the fragment, so playback
            // work can reach mediaPlayer and seekBar.
            songAdapter.clickListener = new AudioListener(this);

        } else {
            // onCreateView runs on the main thread, so runOnUiThread runs the task at once instead
            // of queueing it.
            getActivity().runOnUiThread(new ShowEmptyTextTask(this));
        }
        // Each view creation starts a ProgressThread, and onDestroyView interrupts it.
        progressThread = new ProgressThread();
        progressThread.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressThread.interrupt();
        handler.removeCallbacks(progressRunnable);
        // Nothing is held when nothing was played. stop throws in the error state, and the player
        // is still reset and released.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                //do nothing
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Clearing the field makes later posted progress updates fail inside their catch
            // instead of reading a released player.
            mediaPlayer = null;
        }
    }

    // Updates the seek bar once a second while a player exists
    public class ProgressThread extends Thread {
        @Override
        public void run() {
            while (true) {
                try {
                    // An interrupt comes from onDestroyView and ends the loop.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                Log.d("Runwa", "run: "+1);
                // mediaPlayer can become null or released after this check. The player is
                // therefore read only in the posted update, on the thread that releases it, which
                // catches any exception.
                if (mediaPlayer != null) {

                    // setProgress takes the position in milliseconds, the same unit as the maximum
                    // PreparePlayerTask sets from getDuration; for example, 30000 of 180000 puts
                    // the thumb one sixth along.
                    seekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                Log.d("Runwa", "run: "+mediaPlayer.getCurrentPosition());
                            } catch (Exception e) {
                                //do nothing
                            }
                        }
                    });
                }
            }
        }
    }

}
