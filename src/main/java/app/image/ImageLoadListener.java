/*
 * Glide listener for the full-image screen: a failed load shows a short toast, and a ready
 * resource is cast to Bitmap and posted to the UI thread through BitmapSetter.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.belrorix.saver.video.downloader.hgfhgh.FullImageActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {

    public final FullImageActivity activity;

    public ImageLoadListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(
            GlideException e, Object model, Target target, boolean isFirstResource) {
        Toast.makeText(activity, "Cant get image", Toast.LENGTH_SHORT).show();
        // Returning false leaves Glide to finish its usual failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast needs the request to load a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        activity.runOnUiThread(new BitmapSetter(this, bitmap));
        // Returning false also lets Glide deliver the resource to its target as usual.
        return false;
    }
}
