/*
 * On a save button tap, removes the shared overlay view if a window manager exists, then enqueues
 * the download and dismisses the shared save dialog. The saved name joins fileName and uniqueId
 * with an underscore, and the extension comes from the MIME type.
 */
package app.download.listeners;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.belrorix.saver.video.downloader.yhtfhtfg.DownloadVideosMain;

import downloads.Downloader;

public class SaveDownloadClickListener implements View.OnClickListener {
    public final String mimeType, url, fileName, uniqueId;

    public SaveDownloadClickListener( String mimeType, String url, String fileName, String uniqueId)
    {
        this.mimeType = mimeType;
        this.url = url;
        this.fileName = fileName;
        this.uniqueId = uniqueId;
    }

    @Override
    public void onClick(View v) {
        // Ensure windowManager is not null
        WindowManager windowManager = DownloadVideosMain.windowManager;
        if (windowManager != null) {
            // A failed removal, such as an overlay not attached, is only logged, so the download
            // still proceeds.
            try {
                windowManager.removeView(DownloadVideosMain.overlayView);
            } catch (Exception e) {
                Log.i("LOGClipboard111111", "error is " + e.getMessage());
            }
        }

        // mimeType must be non-null. Only the exact type audio/mp4 becomes .mp3; e.g. video/mp4 or
        // audio/webm gets .mp4.
        if (mimeType.equals("audio/mp4")) {
            Downloader.enqueue(DownloadVideosMain.context, url, fileName + "_" + uniqueId, ".mp3");
        } else {
            Downloader.enqueue(DownloadVideosMain.context, url, fileName + "_" + uniqueId, ".mp4");
        }

        DownloadVideosMain.saveDialog.dismiss();
    }
}
