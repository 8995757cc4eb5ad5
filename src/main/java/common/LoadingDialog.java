/*
 * A plain dialog with no title, built from the dialog_loading layout; because it is not
 * cancelable, the back key and outside taps leave it showing until code dismisses it.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.belrorix.saver.video.downloader.R;

/**
 * Shown while an interstitial loads.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
