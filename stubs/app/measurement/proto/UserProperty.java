/* Stand-in for a shrunk generated message of the analytics SDK: one user property with the time it was set and a string, long or double value; field numbers are this stand-in's own. */
package app.measurement.proto;

public final class UserProperty extends AbstractMessage<UserProperty, UserPropertyBuilder>
{
    private static final UserProperty DEFAULT_INSTANCE = new UserProperty();
    private int bitField0;
    private long timestamp;
    private String name = "";
    private String stringValue = "";
    private long longValue;
    private double doubleValue;

    static {
        AbstractMessage.registerDefaultInstance(UserProperty.class, DEFAULT_INSTANCE);
    }

    public static UserProperty getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static UserPropertyBuilder newBuilder()
    {
        return (UserPropertyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0002\u0000\u0002\u0008\u0001\u0003\u0008\u0002\u0004\u0002\u0003\u0006\u0000\u0004", new Object[] {"bitField0", "timestamp", "name", "stringValue", "longValue", "doubleValue"});
            case 4:
                return new UserProperty();
            case 5:
                return new UserPropertyBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasTimestamp()
    {
        return (bitField0 & 1) != 0;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    static void setTimestamp(UserProperty message, long value)
    {
        message.bitField0 |= 1;
        message.timestamp = value;
    }

    public boolean hasName()
    {
        return (bitField0 & 2) != 0;
    }

    public String getName()
    {
        return name;
    }

    static void setName(UserProperty message, String value)
    {
        message.bitField0 |= 2;
        message.name = value;
    }

    public boolean hasStringValue()
    {
        return (bitField0 & 4) != 0;
    }

    public String getStringValue()
    {
        return stringValue;
    }

    static void setStringValue(UserProperty message, String value)
    {
        message.bitField0 |= 4;
        message.stringValue = value;
    }

    public boolean hasLongValue()
    {
        return (bitField0 & 8) != 0;
    }

    public long getLongValue()
    {
        return longValue;
    }

    static void setLongValue(UserProperty message, long value)
    {
        message.bitField0 |= 8;
        message.longValue = value;
    }

    public boolean hasDoubleValue()
    {
        return (bitField0 & 16) != 0;
    }

    public double getDoubleValue()
    {
        return doubleValue;
    }

    static void setDoubleValue(UserProperty message, double value)
    {
        message.bitField0 |= 16;
        message.doubleValue = value;
    }
}
