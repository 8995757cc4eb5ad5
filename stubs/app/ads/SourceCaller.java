/* Stand-in for a media-player internal (not in the tree): hears the timelines a media source refreshes. */
package app.ads;

public interface SourceCaller {
    void onSourceInfoRefreshed(com.google.android.gms.internal.ads.MediaSource source, MediaTimeline timeline);
}
