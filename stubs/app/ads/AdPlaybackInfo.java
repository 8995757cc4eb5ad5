/* Stand-in for a media-player internal (not in the tree): the ads inserted in a period; NONE has none. */
package app.ads;

public class AdPlaybackInfo {
    public static final AdPlaybackInfo NONE = new AdPlaybackInfo(0);

    public final int adGroupCount;

    public AdPlaybackInfo(int adGroupCount) {
        this.adGroupCount = adGroupCount;
    }
}
