/* Stand-in for an ads SDK internal (not in the tree): hears the player's playback events and when they were dispatched. */
package app.ads;

public interface PlaybackEventListener {
    void onPlaybackEvent(Object event, long elapsedRealtimeMs);
}
