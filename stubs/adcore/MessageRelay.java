/* Stand-in for an ads SDK internal (not in the tree): relays text messages to its sink. */
package adcore;

public class MessageRelay {
    /** Takes a text message. */
    public interface TextSink {
        void receive(String text);
    }

    public final MessageRelay.TextSink sink;

    public MessageRelay(MessageRelay.TextSink sink) {
        this.sink = sink;
    }
}
