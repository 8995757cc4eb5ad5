/* Stand-in for a shrunk generated message of the analytics SDK: one logged event with its parameters, its time and the time of the one before it of the same name; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class Event extends AbstractMessage<Event, EventProtoBuilder>
{
    private static final Event DEFAULT_INSTANCE = new Event();
    private int bitField0;
    private MutableList<EventParam> param = (MutableList<EventParam>) (MutableList) Internal.EMPTY_LIST;
    private String name = "";
    private long timestamp;
    private long previousTimestamp;
    private int count;

    static {
        AbstractMessage.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
    }

    public static Event getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static EventProtoBuilder newBuilder()
    {
        return (EventProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u0008\u0000\u0003\u0002\u0001\u0004\u0002\u0002\u0005\u0004\u0003", new Object[] {"bitField0", "param", EventParam.class, "name", "timestamp", "previousTimestamp", "count"});
            case 4:
                return new Event();
            case 5:
                return new EventProtoBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public List<EventParam> getParamList()
    {
        return param;
    }

    public int getParamCount()
    {
        return param.size();
    }

    public EventParam getParam(int index)
    {
        return param.get(index);
    }

    private static void ensureParam(Event message)
    {
        if (!message.param.isMutable()) {
            message.param = AbstractMessage.growList(message.param);
        }
    }

    public static void setParam(Event message, int index, EventParam value)
    {
        ensureParam(message);
        message.param.set(index, value);
    }

    public static void addParam(Event message, EventParam value)
    {
        ensureParam(message);
        message.param.add(value);
    }

    public static void addAllParam(Event message, Iterable<? extends EventParam> values)
    {
        ensureParam(message);
        AbstractMessageLite.addAll(values, message.param);
    }

    public static void removeParam(Event message, int index)
    {
        ensureParam(message);
        message.param.remove(index);
    }

    public static void clearParam(Event message)
    {
        message.param = (MutableList<EventParam>) (MutableList) Internal.EMPTY_LIST;
    }

    public boolean hasName()
    {
        return (bitField0 & 1) != 0;
    }

    public String getName()
    {
        return name;
    }

    public static void setName(Event message, String value)
    {
        message.bitField0 |= 1;
        message.name = value;
    }

    public static void clearName(Event message)
    {
        message.bitField0 &= ~1;
        message.name = "";
    }

    public boolean hasTimestamp()
    {
        return (bitField0 & 2) != 0;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public static void setTimestamp(Event message, long value)
    {
        message.bitField0 |= 2;
        message.timestamp = value;
    }

    public static void clearTimestamp(Event message)
    {
        message.bitField0 &= ~2;
        message.timestamp = 0;
    }

    public boolean hasPreviousTimestamp()
    {
        return (bitField0 & 4) != 0;
    }

    public long getPreviousTimestamp()
    {
        return previousTimestamp;
    }

    public static void setPreviousTimestamp(Event message, long value)
    {
        message.bitField0 |= 4;
        message.previousTimestamp = value;
    }

    public static void clearPreviousTimestamp(Event message)
    {
        message.bitField0 &= ~4;
        message.previousTimestamp = 0;
    }

    public boolean hasCount()
    {
        return (bitField0 & 8) != 0;
    }

    public int getCount()
    {
        return count;
    }

    public static void setCount(Event message, int value)
    {
        message.bitField0 |= 8;
        message.count = value;
    }

    public static void clearCount(Event message)
    {
        message.bitField0 &= ~8;
        message.count = 0;
    }

    public List<EventParam> getParamsList()
    {
        return param;
    }

    public List<EventParam> getParams()
    {
        return param;
    }
}
