/* Stand-in for an ads SDK internal (not in the tree): handles a named media event. */
package app.ads;

public interface MediaController {
    void handle(String event);
}
