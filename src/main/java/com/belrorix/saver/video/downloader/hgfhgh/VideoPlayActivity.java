/*
 * Full-screen video player: a VideoView built in code plays the "videourl" path, with a
 * MediaController for the controls.
 */
package com.belrorix.saver.video.downloader.hgfhgh;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video file whose path comes under "videourl".
 */
public class VideoPlayActivity extends Activity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(getIntent().getStringExtra("videourl"));
        // start can be called before the video is prepared; VideoView waits and starts playback
        // once preparation ends.
        videoView.start();
    }
}
