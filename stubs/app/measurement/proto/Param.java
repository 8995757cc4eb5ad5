/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class Param extends FieldlessMessage<Param, Param.Builder>
{
    private static final Param DEFAULT_INSTANCE = new Param();

    static {
        AbstractMessage.registerDefaultInstance(Param.class, DEFAULT_INSTANCE);
    }

    public static Param getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Param.Builder makeBuilder()
    {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<Param, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
