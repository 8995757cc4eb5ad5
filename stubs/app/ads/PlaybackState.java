/* Stand-in for an ads SDK internal (not in the tree): the player's playback state: timeline, period and positions. */
package app.ads;

public class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long positionUs;
    public final long startPositionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long positionUs, long startPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.startPositionUs = startPositionUs;
    }
}
