/*
 * Handles a tap on a story's download icon by queueing the item's media with Downloader under the
 * name instastory_ plus the item id. Items with media_type 2 use the first video version and .mp4;
 * all others use the first image candidate and .png.
 */
package app.saver.ui;

import android.view.View;

import downloads.Downloader;
import com.belrorix.saver.video.downloader.models.hjghj.ModelInstaItem;

public class InstaStoryDownloadListener implements View.OnClickListener {

    public final InstaStoryAdapter adapter;
    public final ModelInstaItem item;

    public InstaStoryDownloadListener(InstaStoryAdapter adapter, ModelInstaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getMedia_type() == 2) {

            Downloader.enqueue(adapter.context, item.getVideo_versions().get(0).getUrl(),
                    "instastory_" + item.getId(), ".mp4");
        } else {
            Downloader.enqueue(adapter.context, item.getImage_versions2().getCandidates().get(0).getUrl(),
                    "instastory_" + item.getId(), ".png");
        }
    }
}
