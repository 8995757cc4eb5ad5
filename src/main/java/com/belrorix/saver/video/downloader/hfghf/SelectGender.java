/*
 * Shows the activity_select_gender layout, whose Next button opens the home screen, StartActivity.
 */
package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrorix.saver.video.downloader.R;

/**
 * The gender page that follows the policy page; Next leads on to the home screen.
 */
public class SelectGender extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so it stays in the back stack below StartActivity.
                startActivity(new Intent(SelectGender.this, StartActivity.class));
            }
        });
    }
}
