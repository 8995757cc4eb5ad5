/* Stand-in for a media-player internal (not in the tree): hands a dispatched playback event to the adapter's listener. */
package app.ads;

public class PlaybackEventTask implements Runnable {
    private final MultiRoleAdapter adapter;
    private final Object event;
    private final long elapsedRealtimeMs;

    public PlaybackEventTask(MultiRoleAdapter adapter, Object event, long elapsedRealtimeMs) {
        this.adapter = adapter;
        this.event = event;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }

    @Override
    public void run() {
        ((PlaybackEventListener) adapter.second).onPlaybackEvent(event, elapsedRealtimeMs);
    }
}
