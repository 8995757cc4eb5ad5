/* Stand-in for an ads SDK internal (not in the tree): an event handed to a listener. */
package app.ads;

public interface ListenerEvent {
    void handleEvent(Object msg);
}
