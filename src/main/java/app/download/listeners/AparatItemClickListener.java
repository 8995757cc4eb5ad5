/*
 * Turns a tap on a dialog list item into an mp4 download of the matching URL, named with an Aparat
 * prefix and the current time.
 */
package app.download.listeners;

import android.content.DialogInterface;

import com.belrorix.saver.video.downloader.yhtfhtfg.DownloadVideosMain;

import java.util.ArrayList;

import downloads.Downloader;

public class AparatItemClickListener implements android.content.DialogInterface.OnClickListener {
    public final ArrayList urls;
    public AparatItemClickListener(AparatLoader main, ArrayList validUrls)
    {
        urls = validUrls;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index, so urls must follow the dialog's item order; e.g. the
        // third item downloads urls.get(2).
        Downloader.enqueue(DownloadVideosMain.context, (String) urls.get(which), "Aparat_" + System.currentTimeMillis(), ".mp4");
    }
}
