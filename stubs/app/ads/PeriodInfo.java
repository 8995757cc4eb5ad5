/* Stand-in for a media-player internal (not in the tree): one period of a timeline. */
package app.ads;

public class PeriodInfo {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public AdPlaybackInfo adState;
    public boolean isPlaceholder;
}
