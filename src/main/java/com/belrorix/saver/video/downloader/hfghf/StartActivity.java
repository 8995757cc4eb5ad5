package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.os.Bundle;

import com.belrorix.saver.video.downloader.R;

/**
 * The home screen.
 */
public class StartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }
}
