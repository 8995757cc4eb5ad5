/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class Segment extends AbstractMessage<Segment, Segment.Builder>
{
    private static final Segment DEFAULT_INSTANCE = new Segment();

    static {
        AbstractMessage.registerDefaultInstance(Segment.class, DEFAULT_INSTANCE);
    }

    public static Segment getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return new Segment();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilder<Segment, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
