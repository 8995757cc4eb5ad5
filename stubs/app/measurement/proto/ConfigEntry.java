/* Stand-in for a shrunk generated message of the analytics SDK: one key and value of an app's remote config; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class ConfigEntry extends AbstractMessage<ConfigEntry, ConfigEntryBuilder>
{
    private static final ConfigEntry DEFAULT_INSTANCE = new ConfigEntry();
    private int bitField0;
    private String key = "";
    private String value = "";

    static {
        AbstractMessage.registerDefaultInstance(ConfigEntry.class, DEFAULT_INSTANCE);
    }

    public static ConfigEntry getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static ConfigEntryBuilder newBuilder()
    {
        return (ConfigEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0008\u0000\u0002\u0008\u0001", new Object[] {"bitField0", "key", "value"});
            case 4:
                return new ConfigEntry();
            case 5:
                return new ConfigEntryBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasKey()
    {
        return (bitField0 & 1) != 0;
    }

    public String getKey()
    {
        return key;
    }

    public static void setKey(ConfigEntry message, String value)
    {
        message.bitField0 |= 1;
        message.key = value;
    }

    public static void clearKey(ConfigEntry message)
    {
        message.bitField0 &= ~1;
        message.key = "";
    }

    public boolean hasValue()
    {
        return (bitField0 & 2) != 0;
    }

    public String getValue()
    {
        return value;
    }

    public static void setValue(ConfigEntry message, String value)
    {
        message.bitField0 |= 2;
        message.value = value;
    }

    public static void clearValue(ConfigEntry message)
    {
        message.bitField0 &= ~2;
        message.value = "";
    }
}
