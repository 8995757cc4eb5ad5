/* Stand-in for an ads SDK internal (not in the tree): hears a player event with its load data, and a batch of the player's events. */
package app.ads;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.ObservedPlayer;

public interface PlaybackObserver {
    void onEvent(EventSnapshot snapshot, LoadData data);

    /** The player's events of one batch: their flags, and each event's snapshot by event id; ignored unless overridden. */
    default void onEvents(ObservedPlayer player, SelectionFlags flags, SparseArray<EventSnapshot> events) {
    }
}
