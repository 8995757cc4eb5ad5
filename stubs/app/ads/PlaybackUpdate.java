/* Stand-in for an ads SDK internal (not in the tree): an update of the playback info sent by the player's internal loop. */
package app.ads;

public class PlaybackUpdate {
    public final PlaybackState state;
    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;

    public PlaybackUpdate(PlaybackState state) {
        this.state = state;
    }
}
