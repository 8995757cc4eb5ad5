/*
 * Handles a dialog button press by dismissing the dialog shared through DownloadVideosMain, unless
 * its shared dialogShown flag is set.
 */
package app.download.listeners;

import android.content.DialogInterface;

import com.belrorix.saver.video.downloader.yhtfhtfg.DownloadVideosMain;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(AparatLoader main) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is read at click time, so its value then decides the dismissal.
        if (!DownloadVideosMain.dialogShown)
        {
            DownloadVideosMain.dismissDialog.dismiss();
        }
    }
}
