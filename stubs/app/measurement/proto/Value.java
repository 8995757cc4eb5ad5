/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class Value extends FieldlessMessage<Value, Value.Builder>
{
    private static final Value DEFAULT_INSTANCE = new Value();

    static {
        AbstractMessage.registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
    }

    public static Value getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Value.Builder makeBuilder()
    {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<Value, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
