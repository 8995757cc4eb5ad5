/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class EventMessage extends FieldlessMessage<EventMessage, EventListBuilder2>
{
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();

    static {
        AbstractMessage.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    public static EventMessage getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected EventListBuilder2 makeBuilder()
    {
        return new EventListBuilder2();
    }
}
