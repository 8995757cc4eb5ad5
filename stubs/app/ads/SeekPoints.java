/* Stand-in for a media-player internal (not in the tree): the SeekPointPair that seek maps answer. */
package app.ads;

public class SeekPoints extends SeekPointPair {
    public SeekPoints(SeekPoint first, SeekPoint second) {
        super(first, second);
    }
}
