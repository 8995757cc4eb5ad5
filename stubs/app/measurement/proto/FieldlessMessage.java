/* Base of the stand-ins for shrunk generated messages whose fields are not known: their layout has no fields. */
package app.measurement.proto;

public abstract class FieldlessMessage<MessageType extends FieldlessMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractMessage<MessageType, BuilderType>
{
    protected abstract BuilderType makeBuilder();

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(AbstractMessage.getDefaultInstance((Class) getClass()), "\u0001\u0000", new Object[0]);
            case 4:
                return MessageFactory.forType(getClass());
            case 5:
                return makeBuilder();
            case 6:
                return AbstractMessage.getDefaultInstance((Class) getClass());
            default:
                return null;
        }
    }
}
