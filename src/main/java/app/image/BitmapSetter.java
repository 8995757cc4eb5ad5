/*
 * Runnable that shows a loaded bitmap in the full-image activity's image view; ImageLoadListener
 * posts it to the UI thread, where views must be changed.
 */
package app.image;

import android.graphics.Bitmap;

public class BitmapSetter implements Runnable {
    public final ImageLoadListener listener;
    public final Bitmap bitmap;

    public BitmapSetter(ImageLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        listener.activity.binding.imageView.setImageBitmap(bitmap);
    }
}
