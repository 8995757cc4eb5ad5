/*
 * A builder for EventMessage that starts from its default instance.
 */
package app.measurement.proto;

public final class EventMessageBuilder extends MessageBuilder<EventMessage, EventMessageBuilder> {
    public EventMessageBuilder() {
        super(EventMessage.getDefaultInstance());
    }
}
