/*
 * On tap, builds a post address from the edge's node shortcode, adds the ?__a=1 query and passes
 * it to PostLoader.load with the host's activity.
 */
package app.saver.ui;

import android.view.View;

import com.belrorix.saver.video.downloader.models.hgfhf.EdgeInfo;

import utils.PostLoader;

public class InstagramPostClickListener implements View.OnClickListener {
    public final PostHost host;
    public final EdgeInfo edgeInfo;

    public InstagramPostClickListener(PostHost host, EdgeInfo edgeInfo) {
        this.host = host;
        this.edgeInfo = edgeInfo;
    }

    @Override
    public void onClick(View view) {
        PostLoader.load(host.activity, "http://www.instagram.com/p/" + edgeInfo.getNode().getShortcode() + "?__a=1");
    }
}
