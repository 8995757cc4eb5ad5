/* Stand-in for an ads SDK internal (not in the tree): handles a pending request. */
package adcore;

public interface RequestHandler {
    void handle(PendingRequest request);
}
