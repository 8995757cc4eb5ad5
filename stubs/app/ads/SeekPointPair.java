/* Stand-in for a media-player internal (not in the tree): the seek points at or before and after a time. */
package app.ads;

public class SeekPointPair {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPointPair(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
