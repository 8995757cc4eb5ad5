/*
 * Checks the full-screen image viewer, which receives the image path in the "imageurl" extra.
 * Glide decodes on its own threads, so awaitLoad polls the main looper until the image view has a
 * drawable or a toast has appeared, up to 20 seconds. NATIVE graphics mode makes Bitmap encoding
 * and pixel reads real, which lets the test write a PNG and read back the colour that is shown.
 */
package com.belrorix.saver.video.downloader.hgfhgh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.belrorix.saver.video.downloader.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullImageActivityTest {

    @Before
    public void boot() throws Exception {
        AppTestSupport.boot();
    }

    /** Opens the viewer as a tapped gallery image does (gallery.DownloadsGalleryTest). */
    private static FullImageActivity open(String imageUrl) {
        return Robolectric.buildActivity(FullImageActivity.class, new Intent().putExtra("imageurl", imageUrl)).setup().get();
    }

    /** Runs the main looper until Glide has answered (it loads on threads of its own). */
    private static void awaitLoad(FullImageActivity viewer) throws Exception {
        // The cap keeps a load that never answers from hanging the test; the assertions after it
        // then fail instead. Either end condition stops the loop, so the same helper serves both a
        // success and a failure.
        long end = System.currentTimeMillis() + 20000;
        while (viewer.binding.imageView.getDrawable() == null && ShadowToast.getLatestToast() == null
                && System.currentTimeMillis() < end) {
            // Sleeping gives the loader threads time to post their result before the looper is
            // drained again.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsThePickedImageFullSizeAndBackLeaves() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FullImageActivity viewer = open(file.getAbsolutePath());
        awaitLoad(viewer);
        Bitmap shown = ((BitmapDrawable) viewer.binding.imageView.getDrawable()).getBitmap();
        // A 40 by 30 source gives 4 × 30 = 3 × 40 = 120. Comparing these cross products checks
        // that the shown bitmap kept the 4:3 shape even if it was scaled.
        assertEquals(4 * shown.getHeight(), 3 * shown.getWidth());
        // The centre pixel must be the red the file was filled with.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        viewer.binding.back.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aMissingImageShowsTheToast() throws Exception {
        // No file is written here, so the load fails, and the viewer's error toast is what ends
        // awaitLoad.
        FullImageActivity viewer = open(new File(Environment.getExternalStorageDirectory(), "gone.png").getAbsolutePath());
        awaitLoad(viewer);
        assertEquals("Cant get image", ShadowToast.getTextOfLatestToast());
    }
}
