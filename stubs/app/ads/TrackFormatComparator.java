/* Stand-in for a media-player internal (not in the tree): orders track formats by bit rate, highest first. */
package app.ads;

import java.util.Comparator;

public class TrackFormatComparator implements Comparator<TrackFormat> {
    @Override
    public int compare(TrackFormat a, TrackFormat b) {
        return Integer.compare(b.bitrate, a.bitrate);
    }
}
