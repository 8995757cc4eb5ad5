/* Stand-in for a media-player internal (not in the tree): a SourceCaller that takes the refreshed timeline as its base Timeline. */
package app.ads;

public interface ReportListener extends SourceCaller {
    void onResult(com.google.android.gms.internal.ads.MediaSource source, Timeline timeline);

    @Override
    default void onSourceInfoRefreshed(com.google.android.gms.internal.ads.MediaSource source, MediaTimeline timeline) {
        onResult(source, timeline);
    }
}
