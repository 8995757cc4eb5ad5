/* Stand-in for an ads SDK internal (not in the tree): receives messages. */
package app.ads;

public interface Receiver {
    void receive(Message message);
}
