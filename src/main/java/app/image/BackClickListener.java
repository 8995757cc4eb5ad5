/*
 * Click listener that sends any click on its view to the activity's back handling, as a hardware
 * back press would.
 */
package app.image;

import android.view.View;

import com.belrorix.saver.video.downloader.hgfhgh.FullImageActivity;

public final class BackClickListener implements View.OnClickListener {

    public final FullImageActivity activity;

    public BackClickListener(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
