/*
 * Shows the closing layout; its Close button ends the app.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.belrorix.saver.video.downloader.R;

/**
 * The closing screen that follows Yes on the exit page: Close ends the app's task.
 */
public class ThirdPage extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_page);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity, so the home screen and exit page go too.
                finishAffinity();
            }
        });
    }
}
