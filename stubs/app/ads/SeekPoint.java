/* Stand-in for a media-player internal (not in the tree): a seek point, a time and its byte position. */
package app.ads;

public class SeekPoint {
    public static final SeekPoint START = new SeekPoint(0L, 0L);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
