/* Stand-in for a shrunk generated message of the analytics SDK: the settings of one event name in an app's remote config: blocked, a conversion, sampled; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class EventConfig extends AbstractMessage<EventConfig, EventConfigBuilder>
{
    private static final EventConfig DEFAULT_INSTANCE = new EventConfig();
    private int bitField0;
    private String name = "";
    private boolean enabled;
    private boolean conversion;
    private int sampleRate;

    static {
        AbstractMessage.registerDefaultInstance(EventConfig.class, DEFAULT_INSTANCE);
    }

    public static EventConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static EventConfigBuilder newBuilder()
    {
        return (EventConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0008\u0000\u0002\u0007\u0001\u0003\u0007\u0002\u0004\u0004\u0003", new Object[] {"bitField0", "name", "enabled", "conversion", "sampleRate"});
            case 4:
                return new EventConfig();
            case 5:
                return new EventConfigBuilder();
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

    public static void setName(EventConfig message, String value)
    {
        message.bitField0 |= 1;
        message.name = value;
    }

    public static void clearName(EventConfig message)
    {
        message.bitField0 &= ~1;
        message.name = "";
    }

    public boolean hasEnabled()
    {
        return (bitField0 & 2) != 0;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public static void setEnabled(EventConfig message, boolean value)
    {
        message.bitField0 |= 2;
        message.enabled = value;
    }

    public static void clearEnabled(EventConfig message)
    {
        message.bitField0 &= ~2;
        message.enabled = false;
    }

    public boolean hasConversion()
    {
        return (bitField0 & 4) != 0;
    }

    public boolean getConversion()
    {
        return conversion;
    }

    public static void setConversion(EventConfig message, boolean value)
    {
        message.bitField0 |= 4;
        message.conversion = value;
    }

    public static void clearConversion(EventConfig message)
    {
        message.bitField0 &= ~4;
        message.conversion = false;
    }

    public boolean hasSampleRate()
    {
        return (bitField0 & 8) != 0;
    }

    public int getSampleRate()
    {
        return sampleRate;
    }

    public static void setSampleRate(EventConfig message, int value)
    {
        message.bitField0 |= 8;
        message.sampleRate = value;
    }

    public static void clearSampleRate(EventConfig message)
    {
        message.bitField0 &= ~8;
        message.sampleRate = 0;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isConversion()
    {
        return conversion;
    }
}
