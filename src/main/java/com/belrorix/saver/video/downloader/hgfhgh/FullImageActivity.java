/*
 * Full-screen image viewer: the view binding supplies the image view and back button, and Glide
 * loads the "imageurl" extra into the image, reporting to ImageLoadListener.
 */
package com.belrorix.saver.video.downloader.hgfhgh;

import android.app.Activity;
import android.os.Bundle;

import com.belrorix.saver.video.downloader.databinding.ActivityFullImageBinding;
import com.bumptech.glide.Glide;

import app.image.BackClickListener;
import app.image.ImageLoadListener;

/**
 * Shows one image full size: the String extra "imageurl" is a file path or a URL.
 */
public class FullImageActivity extends Activity {

    public ActivityFullImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(new BackClickListener(this));
        // asBitmap makes Glide decode a still bitmap, so an animated GIF shows only its first
        // frame.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("imageurl"))
                .listener(new ImageLoadListener(this)).into(binding.imageView);
    }
}
