/* Stand-in for the shrunk protobuf-lite instance allocator: builds a message of a class to ask it for its default. */
package app.measurement.proto;

public final class MessageFactory
{
    private MessageFactory()
    {
    }

    public static AbstractMessage<?, ?> forType(Class<?> cls)
    {
        try {
            return (AbstractMessage<?, ?>) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
