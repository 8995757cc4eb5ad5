/* Stand-in for an ads SDK internal (not in the tree): the player's playback-info bookkeeping: pending acks and discontinuity, masking, source holders; it applies a playback state. */
package app.ads;

public class PlayerCore {
    /** A media source holder and its latest timeline. */
    public static class SourceHolder {
        public MediaTimeline timeline;
    }

    public int pendingAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyReason;
    public PlaybackState playbackState;
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public final java.util.List<SourceHolder> sourceHolders = new java.util.ArrayList<>();
    /** The states applied, in order, with whether each was a discontinuity. */
    public final java.util.List<Object[]> applied = new java.util.ArrayList<>();

    public PlayerCore(PlaybackState initial) {
        this.playbackState = initial;
    }

    /** The window position of a period position: the period's position in the window is 0 here. */
    public long toWindowPosition(MediaTimeline timeline, PeriodId periodId, long positionUs) {
        return positionUs;
    }

    public void updatePlaybackState(PlaybackState state, int timelineChangeReason, int playWhenReadyReason,
                                    boolean seekProcessed, boolean discontinuity, int discontinuityReason,
                                    long discontinuityPositionUs, int mediaItemTransitionReason) {
        playbackState = state;
        applied.add(new Object[] {state, discontinuity, discontinuityReason, discontinuityPositionUs});
    }
}
