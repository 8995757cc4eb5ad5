/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class EventMessage extends FieldlessMessage<EventMessage, EventMessageBuilder>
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
    protected EventMessageBuilder makeBuilder()
    {
        return new EventMessageBuilder();
    }
}
