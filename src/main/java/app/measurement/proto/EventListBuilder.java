package app.measurement.proto;

public final class EventListBuilder extends MessageBuilder<Event, EventListBuilder>
{
    public EventListBuilder()
    {
        super(Event.getDefaultInstance());
    }
}
