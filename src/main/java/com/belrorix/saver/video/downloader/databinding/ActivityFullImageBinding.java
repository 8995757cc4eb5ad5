/*
 * Inflates the full-image layout and looks up its image view and back button once, so callers
 * reach them through fields instead of findViewById.
 */
package com.belrorix.saver.video.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.belrorix.saver.video.downloader.R;

/**
 * View binding of layout/activity_full_image, as the build's view binding would generate it: the
 * root and the views that have ids.
 */
public final class ActivityFullImageBinding {
    public final View root;
    public final ImageView imageView;
    public final View back;

    private ActivityFullImageBinding(View root) {
        this.root = root;
        imageView = root.findViewById(R.id.imageView);
        back = root.findViewById(R.id.back);
    }

    public static ActivityFullImageBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root, as FullImageActivity does with
        // setContentView.
        return new ActivityFullImageBinding(inflater.inflate(R.layout.activity_full_image, null, false));
    }

    public View getRoot() {
        return root;
    }
}
