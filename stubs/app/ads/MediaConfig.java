/* Stand-in for a media-player internal (not in the tree): a media item, its id and uri. */
package app.ads;

import android.net.Uri;

public class MediaConfig {
    public final String mediaId;
    public final Uri uri;

    public MediaConfig(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
