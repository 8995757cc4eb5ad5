/*
 * Stand-in for a shrunk Google ads-SDK internal: a message builder. It writes into message; once
 * it has built, the next write first copies the message (copyOnWrite) so that a built message is
 * not changed.
 */
package com.google.android.gms.internal.ads;

public class MessageBuilder<M extends MessageBuilder.Message> {
    /** A message that can copy itself. */
    public interface Message {
        Message copy();
    }

    public boolean built;
    public M message;

    public MessageBuilder(M message) {
        this.message = message;
    }

    /**
     * Always copies in this stub; a protobuf-lite builder copies only once built.
     */
    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
        message = (M) message.copy();
    }

    public M build() {
        built = true;
        return message;
    }
}
