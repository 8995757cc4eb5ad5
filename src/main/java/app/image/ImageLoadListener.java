package app.image;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.belrorix.saver.video.downloader.hgfhgh.FullImageActivity;

import w.nUR_2;

public class ImageLoadListener implements m0.AUF_2 {

    public final FullImageActivity activity;

    public ImageLoadListener(FullImageActivity activity) {
        this.activity = activity;
    }

    /**
     * On load failure shows a short toast and returns false.
     */
    @Override
    public boolean AUF(
            nUR_2 e, Object model, n0.CoY_2 target, boolean isFirstResource) {
        Toast.makeText(activity, "Cant get image", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean aux(Object resource, Object model, n0.CoY_2 target, com.bumptech.glide.load.aux_2 dataSource, boolean isFirstResource) {
        // resource must be a Bitmap; anything else throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        // The view is changed only through runOnUiThread, never directly in this callback.
        activity.runOnUiThread(new BitmapSetter(this, bitmap));
        return false;
    }
}
