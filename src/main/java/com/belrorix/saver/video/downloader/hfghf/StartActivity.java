/*
 * Home screen: four buttons each start one feature screen (status saver, saved-status gallery,
 * link downloader, Instagram stories), and back opens ExitPage instead of leaving.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hgfhgh.InstaStoryActivity;
import com.belrorix.saver.video.downloader.yhtfhtfg.DownloadVideosMain;

import gallery.GalleryActivity;

/**
 * The home screen: opens each of the app's features; back asks whether to exit.
 */
public class StartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Each button starts its screen on top without finishing this one, so back from a feature
        // returns here.
        findViewById(R.id.open_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, StatusSaverActivity.class));
            }
        });
        findViewById(R.id.open_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, GalleryActivity.class));
            }
        });
        findViewById(R.id.open_downloader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DownloadVideosMain takes a pasted link; InstaStoryActivity loads the stories
                // tray.
                startActivity(new Intent(StartActivity.this, DownloadVideosMain.class));
            }
        });
        findViewById(R.id.open_instagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, InstaStoryActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes this activity; ExitPage
        // decides whether the app closes.
        startActivity(new Intent(this, ExitPage.class));
    }
}
