/* Stand-in for a media-player internal (not in the tree): one window of a timeline, filled in by set. */
package app.ads;

public class WindowInfo {
    public static final Object SINGLE_WINDOW_UID = new Object();

    public Object uid;
    public ManifestData manifest;
    public boolean isDynamic;
    public boolean isLive;
    public MediaConfig mediaItem;
    public long defaultPositionUs;

    public WindowInfo set(Object uid, ManifestData manifest, boolean isDynamic, boolean isLive,
                          MediaConfig mediaItem, long defaultPositionUs) {
        this.uid = uid;
        this.manifest = manifest;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.mediaItem = mediaItem;
        this.defaultPositionUs = defaultPositionUs;
        return this;
    }
}
