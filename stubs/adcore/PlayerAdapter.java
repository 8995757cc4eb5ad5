/* Stand-in for an ads SDK internal (not in the tree): a video player adapter, with its callback. */
package adcore;

public class PlayerAdapter {
    public com.google.android.gms.internal.ads.VideoPlayerCallback listener;
}
