/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class Event extends FieldlessMessage<Event, EventListBuilder>
{
    private static final Event DEFAULT_INSTANCE = new Event();

    static {
        AbstractMessage.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
    }

    public static Event getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected EventListBuilder makeBuilder()
    {
        return new EventListBuilder();
    }
}
