/* Stand-in for a shrunk generated message of the analytics SDK: an audience's filter on an event and its parameters; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class EventFilter extends AbstractMessage<EventFilter, EventFilterBuilder>
{
    private static final EventFilter DEFAULT_INSTANCE = new EventFilter();
    private int bitField0;
    private int filterId;
    private String eventName = "";
    private MutableList<ConfigMessage> param = (MutableList<ConfigMessage>) (MutableList) Internal.EMPTY_LIST;
    private boolean sessionScoped;

    static {
        AbstractMessage.registerDefaultInstance(EventFilter.class, DEFAULT_INSTANCE);
    }

    public static EventFilter getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static EventFilterBuilder newBuilder()
    {
        return (EventFilterBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0000\u0002\u0008\u0001\u0003\u001b\u0004\u0007\u0002", new Object[] {"bitField0", "filterId", "eventName", "param", ConfigMessage.class, "sessionScoped"});
            case 4:
                return new EventFilter();
            case 5:
                return new EventFilterBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasFilterId()
    {
        return (bitField0 & 1) != 0;
    }

    public int getFilterId()
    {
        return filterId;
    }

    public static void setFilterId(EventFilter message, int value)
    {
        message.bitField0 |= 1;
        message.filterId = value;
    }

    public static void clearFilterId(EventFilter message)
    {
        message.bitField0 &= ~1;
        message.filterId = 0;
    }

    public boolean hasEventName()
    {
        return (bitField0 & 2) != 0;
    }

    public String getEventName()
    {
        return eventName;
    }

    public static void setEventName(EventFilter message, String value)
    {
        message.bitField0 |= 2;
        message.eventName = value;
    }

    public static void clearEventName(EventFilter message)
    {
        message.bitField0 &= ~2;
        message.eventName = "";
    }

    public List<ConfigMessage> getParamList()
    {
        return param;
    }

    public int getParamCount()
    {
        return param.size();
    }

    public ConfigMessage getParam(int index)
    {
        return param.get(index);
    }

    private static void ensureParam(EventFilter message)
    {
        if (!message.param.isMutable()) {
            message.param = AbstractMessage.growList(message.param);
        }
    }

    public static void setParam(EventFilter message, int index, ConfigMessage value)
    {
        ensureParam(message);
        message.param.set(index, value);
    }

    public static void addParam(EventFilter message, ConfigMessage value)
    {
        ensureParam(message);
        message.param.add(value);
    }

    public static void addAllParam(EventFilter message, Iterable<? extends ConfigMessage> values)
    {
        ensureParam(message);
        AbstractMessageLite.addAll(values, message.param);
    }

    public static void removeParam(EventFilter message, int index)
    {
        ensureParam(message);
        message.param.remove(index);
    }

    public static void clearParam(EventFilter message)
    {
        message.param = (MutableList<ConfigMessage>) (MutableList) Internal.EMPTY_LIST;
    }

    public boolean hasSessionScoped()
    {
        return (bitField0 & 4) != 0;
    }

    public boolean getSessionScoped()
    {
        return sessionScoped;
    }

    public static void setSessionScoped(EventFilter message, boolean value)
    {
        message.bitField0 |= 4;
        message.sessionScoped = value;
    }

    public static void clearSessionScoped(EventFilter message)
    {
        message.bitField0 &= ~4;
        message.sessionScoped = false;
    }

    public boolean isSessionScoped()
    {
        return sessionScoped;
    }
}
