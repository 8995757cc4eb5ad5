/* Stand-in for an ads SDK internal (not in the tree): hears a player event with its load data. */
package app.ads;

public interface PlaybackObserver {
    void onEvent(EventSnapshot snapshot, LoadData data);
}
