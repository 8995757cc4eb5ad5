/*
 * Queues a Video for download through Downloader when tapped, naming it from the holder's prefix,
 * an underscore and the title. An extension of "com" or empty is saved as .mp4; any other is
 * appended after a dot, so "gif" gives .gif and "webm" gives .webm.
 */
package app.saver.ui;

import android.view.View;

import downloads.Downloader;
import com.belrorix.saver.video.downloader.models.hg.Video;

public class VideoDownloadClickListener implements View.OnClickListener {

    public final DownloadContext holder;
    public final Video video;

    public VideoDownloadClickListener(DownloadContext holder, Video video) {
        this.holder = holder;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (video.getEXT().equals("com") || video.getEXT().equals("")) {
            Downloader.enqueue(holder.context, video.getURL(), holder.prefix + "_" + video.getTitle(), ".mp4");
        } else if (video.getEXT().equals("gif")) {
            Downloader.enqueue(holder.context, video.getURL(), holder.prefix + "_" + video.getTitle(), "." + video.getEXT());
        } else {
            Downloader.enqueue(holder.context, video.getURL(), holder.prefix + "_" + video.getTitle(), "." + video.getEXT());
        }
    }
}
