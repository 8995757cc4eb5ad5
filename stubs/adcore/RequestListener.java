/* Stand-in for an ads SDK internal (not in the tree): hears a pending request. */
package adcore;

public interface RequestListener {
    void onRequest(PendingRequest request);
}
