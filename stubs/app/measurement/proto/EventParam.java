/* Stand-in for a shrunk generated message of the analytics SDK: one named event parameter with a string, long or double value; field numbers are this stand-in's own. */
package app.measurement.proto;

public final class EventParam extends AbstractMessage<EventParam, EventParamBuilder>
{
    private static final EventParam DEFAULT_INSTANCE = new EventParam();
    private int bitField0;
    private String name = "";
    private String stringValue = "";
    private long longValue;
    private double doubleValue;

    static {
        AbstractMessage.registerDefaultInstance(EventParam.class, DEFAULT_INSTANCE);
    }

    public static EventParam getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static EventParamBuilder newBuilder()
    {
        return (EventParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0005\u0004\u0000\u0000\u0000\u0001\u0008\u0000\u0002\u0008\u0001\u0003\u0002\u0002\u0005\u0000\u0003", new Object[] {"bitField0", "name", "stringValue", "longValue", "doubleValue"});
            case 4:
                return new EventParam();
            case 5:
                return new EventParamBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasName()
    {
        return (bitField0 & 1) != 0;
    }

    public String getName()
    {
        return name;
    }

    static void setName(EventParam message, String value)
    {
        message.bitField0 |= 1;
        message.name = value;
    }

    public boolean hasStringValue()
    {
        return (bitField0 & 2) != 0;
    }

    public String getStringValue()
    {
        return stringValue;
    }

    static void setStringValue(EventParam message, String value)
    {
        message.bitField0 |= 2;
        message.stringValue = value;
    }

    public boolean hasLongValue()
    {
        return (bitField0 & 4) != 0;
    }

    public long getLongValue()
    {
        return longValue;
    }

    static void setLongValue(EventParam message, long value)
    {
        message.bitField0 |= 4;
        message.longValue = value;
    }

    public boolean hasDoubleValue()
    {
        return (bitField0 & 8) != 0;
    }

    public double getDoubleValue()
    {
        return doubleValue;
    }

    static void setDoubleValue(EventParam message, double value)
    {
        message.bitField0 |= 8;
        message.doubleValue = value;
    }

    // The long value under the name the engine reads it by.
    public boolean hasIntValue()
    {
        return hasLongValue();
    }

    public long getIntValue()
    {
        return getLongValue();
    }
}
