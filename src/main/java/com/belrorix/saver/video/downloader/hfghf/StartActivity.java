package com.belrorix.saver.video.downloader.hfghf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hgfhgh.FullImageActivity;

/**
 * The home screen: opens each of the app's features; back asks whether to exit.
 */
public class StartActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.open_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, StatusSaverActivity.class));
            }
        });
        findViewById(R.id.open_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
    }

    /** Shows the image picked through the Image button full size. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, FullImageActivity.class).putExtra("imageurl", data.getDataString()));
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitPage.class));
    }
}
