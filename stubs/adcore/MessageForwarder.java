/* Stand-in for an ads SDK internal (not in the tree): forwards text messages to its sink. */
package adcore;

public class MessageForwarder {
    public final MessageRelay.TextSink sink;

    public MessageForwarder(MessageRelay.TextSink sink) {
        this.sink = sink;
    }
}
