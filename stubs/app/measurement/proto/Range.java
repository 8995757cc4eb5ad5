/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class Range extends AbstractMessage<Range, IdListBuilder>
{
    private static final Range DEFAULT_INSTANCE = new Range();

    static {
        AbstractMessage.registerDefaultInstance(Range.class, DEFAULT_INSTANCE);
    }

    public static Range getDefaultInstance()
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
                return new Range();
            case 5:
                return new IdListBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
