/* Stand-in for an ads SDK internal (not in the tree): hands out track ids and format ids, advancing on request. */
package app.ads;

public interface TrackIdSource {
    void advance();

    int trackId();

    String formatId();
}
