/*
 * Queues a story download on tap. Videos use the first video version and are saved as .mp4. Every
 * other media type uses the first image candidate and is saved as .png. Both use the name
 * "instastory_" plus the item id.
 */
package app.saver.ui;

import android.view.View;

import com.belrorix.saver.video.downloader.models.hjghj.ModelInstaItem;

import downloads.Downloader;

// ✅ clicklisterner for download button
public class StoryDownloadClickListener implements View.OnClickListener {
    public final InstaStoryAdapter adapter;
    public final ModelInstaItem item;

    public StoryDownloadClickListener(InstaStoryAdapter adapter, ModelInstaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // media type 2 is a video, anything else is saved as an image
        if (item.getMedia_type() == 2) {
            // get(0) takes the first entry of the list; an empty list throws
            // IndexOutOfBoundsException.
            Downloader.enqueue(adapter.context, item.getVideo_versions().get(0).getUrl(), "instastory_" + item.getId(), ".mp4");
        } else {
            // The .png ending is used for every non-video item, whatever the source format.
            Downloader.enqueue(adapter.context, item.getImage_versions2().getCandidates().get(0).getUrl(), "instastory_" + item.getId(), ".png");
        }
    }
}
