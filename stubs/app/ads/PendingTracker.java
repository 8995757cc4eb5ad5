/* Stand-in for an ads SDK internal (not in the tree): tracks a pending request until it is released. */
package app.ads;

public class PendingTracker {
    public boolean released;

    public static void release(PendingTracker tracker) {
        tracker.released = true;
    }
}
