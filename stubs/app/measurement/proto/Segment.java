/* Stand-in for a shrunk generated message of the analytics SDK: the last time (in seconds) an audience filter saw an event (FilterState calls it EventCountProto). */
package app.measurement.proto;

public final class Segment extends AbstractMessage<Segment, Segment.Builder>
{
    private static final Segment DEFAULT_INSTANCE = new Segment();
    private int bitField0;
    private int eventId;
    private long timestamp;

    static {
        AbstractMessage.registerDefaultInstance(Segment.class, DEFAULT_INSTANCE);
    }

    public static Segment getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static Segment.Builder newBuilder()
    {
        return (Segment.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0002\u0001", new Object[] {"bitField0", "eventId", "timestamp"});
            case 4:
                return new Segment();
            case 5:
                return new Segment.Builder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setEventId(Segment message, int value)
    {
        message.bitField0 |= 1;
        message.eventId = value;
    }

    public int getEventId()
    {
        return eventId;
    }

    public static void setTimestamp(Segment message, long value)
    {
        message.bitField0 |= 2;
        message.timestamp = value;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public static final class Builder extends MessageBuilder<Segment, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
