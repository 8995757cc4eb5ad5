/*
 * Reports seekability, a duration, and the seek point pair for a requested time.
 */
package app.ads;

public interface SeekMap {
    boolean isSeekable();
    long getDurationUs();
    SeekPointPair getSeekPoints(long timeUs);
}
