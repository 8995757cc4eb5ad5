/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class ComponentFactory extends FieldlessMessage<ComponentFactory, ComponentFactory.Builder>
{
    private static final ComponentFactory DEFAULT_INSTANCE = new ComponentFactory();

    static {
        AbstractMessage.registerDefaultInstance(ComponentFactory.class, DEFAULT_INSTANCE);
    }

    public static ComponentFactory getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected ComponentFactory.Builder makeBuilder()
    {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<ComponentFactory, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
