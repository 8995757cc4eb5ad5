/*
 * Turns a tap on a dialog list item into an mp4 download of the matching URL, using the context
 * reached through the owning callback's outer object.
 */
package app.download.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import downloads.Downloader;

public class MashableItemClickListener implements android.content.DialogInterface.OnClickListener {
    public final ArrayList urls;
    public final MashableLoader.ResultCallback owner;
    public MashableItemClickListener(MashableLoader.ResultCallback owner, ArrayList validUrls)
    {
        this.owner = owner;
        urls = validUrls;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The millisecond timestamp in the name means taps at different times produce different
        // file names.
        Downloader.enqueue(owner.outer.context, (String) urls.get(which), "Mashable_" + System.currentTimeMillis(), ".mp4");
    }
}
