/* Stand-in for a fetch internal (not in the tree): a fetch whose listener (under lock) hears a failure. */
package app.fetch;

public class FetchRequest {
    /** Hears that the fetch failed. */
    public interface Listener {
        void onFailure(FailedResult result);
    }

    public final Object lock = new Object();
    public Listener listener;

    public FetchRequest(Listener listener) {
        this.listener = listener;
    }
}
