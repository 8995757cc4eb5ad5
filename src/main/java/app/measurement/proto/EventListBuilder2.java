package app.measurement.proto;

public final class EventListBuilder2 extends MessageBuilder<EventMessage, EventListBuilder2> {
    public EventListBuilder2() {
        super(EventMessage.getDefaultInstance());
    }
}
