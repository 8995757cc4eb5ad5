/* Stand-in for a shrunk generated message of the analytics SDK: the values (in seconds) an audience filter saw for an event (FilterState calls it EventValuesProto). */
package app.measurement.proto;

public final class Range extends AbstractMessage<Range, RangeBuilder>
{
    private static final Range DEFAULT_INSTANCE = new Range();
    private int bitField0;
    private int eventId;
    private MutableLongList values = LongArrayList.EMPTY_LIST;

    static {
        AbstractMessage.registerDefaultInstance(Range.class, DEFAULT_INSTANCE);
    }

    public static Range getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static RangeBuilder newBuilder()
    {
        return (RangeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0000\u0002\u0025", new Object[] {"bitField0", "eventId", "values"});
            case 4:
                return new Range();
            case 5:
                return new RangeBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setEventId(Range message, int value)
    {
        message.bitField0 |= 1;
        message.eventId = value;
    }

    public int getEventId()
    {
        return eventId;
    }

    public static void addAllValues(Range message, Iterable<Long> values)
    {
        if (!message.values.isMutable()) {
            message.values = AbstractMessage.growLongList(message.values);
        }
        AbstractMessageLite.addAll(values, message.values);
    }

    public java.util.List<Long> getValuesList()
    {
        return values;
    }
}
