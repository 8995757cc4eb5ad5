/* Stand-in for a media-player internal (not in the tree): a group of tracks of one stream. */
package app.ads;

public class TrackSet {
    public final TrackFormat[] tracks;

    public TrackSet(TrackFormat... tracks) {
        this.tracks = tracks;
    }
}
