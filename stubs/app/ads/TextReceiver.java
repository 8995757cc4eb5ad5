/* Stand-in for an ads SDK internal (not in the tree): receives a text message. */
package app.ads;

public interface TextReceiver {
    void receive(String text);
}
