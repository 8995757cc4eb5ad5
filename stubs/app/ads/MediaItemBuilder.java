/* Stand-in for a media-player internal (not in the tree): builds a MediaConfig from an id and a uri. */
package app.ads;

import android.net.Uri;

public class MediaItemBuilder {
    public final int flags;
    public String mediaId;
    public Uri uri;

    public MediaItemBuilder(int flags) {
        this.flags = flags;
    }

    public MediaConfig build() {
        return new MediaConfig(mediaId, uri);
    }
}
