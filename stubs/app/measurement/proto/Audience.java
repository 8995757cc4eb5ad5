/* Stand-in for a shrunk generated message of the analytics SDK: one audience of an app's remote config with its event and property filters; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class Audience extends AbstractMessage<Audience, AudienceBuilder>
{
    private static final Audience DEFAULT_INSTANCE = new Audience();
    private int bitField0;
    private int id;
    private MutableList<EventFilter> eventFilter = (MutableList<EventFilter>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<PropertyFilter> propertyFilter = (MutableList<PropertyFilter>) (MutableList) Internal.EMPTY_LIST;

    static {
        AbstractMessage.registerDefaultInstance(Audience.class, DEFAULT_INSTANCE);
    }

    public static Audience getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static AudienceBuilder newBuilder()
    {
        return (AudienceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0004\u0000\u0002\u001b\u0003\u001b", new Object[] {"bitField0", "id", "eventFilter", EventFilter.class, "propertyFilter", PropertyFilter.class});
            case 4:
                return new Audience();
            case 5:
                return new AudienceBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasId()
    {
        return (bitField0 & 1) != 0;
    }

    public int getId()
    {
        return id;
    }

    public static void setId(Audience message, int value)
    {
        message.bitField0 |= 1;
        message.id = value;
    }

    public static void clearId(Audience message)
    {
        message.bitField0 &= ~1;
        message.id = 0;
    }

    public List<EventFilter> getEventFilterList()
    {
        return eventFilter;
    }

    public int getEventFilterCount()
    {
        return eventFilter.size();
    }

    public EventFilter getEventFilter(int index)
    {
        return eventFilter.get(index);
    }

    private static void ensureEventFilter(Audience message)
    {
        if (!message.eventFilter.isMutable()) {
            message.eventFilter = AbstractMessage.growList(message.eventFilter);
        }
    }

    public static void setEventFilter(Audience message, int index, EventFilter value)
    {
        ensureEventFilter(message);
        message.eventFilter.set(index, value);
    }

    public static void addEventFilter(Audience message, EventFilter value)
    {
        ensureEventFilter(message);
        message.eventFilter.add(value);
    }

    public static void addAllEventFilter(Audience message, Iterable<? extends EventFilter> values)
    {
        ensureEventFilter(message);
        AbstractMessageLite.addAll(values, message.eventFilter);
    }

    public static void removeEventFilter(Audience message, int index)
    {
        ensureEventFilter(message);
        message.eventFilter.remove(index);
    }

    public static void clearEventFilter(Audience message)
    {
        message.eventFilter = (MutableList<EventFilter>) (MutableList) Internal.EMPTY_LIST;
    }

    public List<PropertyFilter> getPropertyFilterList()
    {
        return propertyFilter;
    }

    public int getPropertyFilterCount()
    {
        return propertyFilter.size();
    }

    public PropertyFilter getPropertyFilter(int index)
    {
        return propertyFilter.get(index);
    }

    private static void ensurePropertyFilter(Audience message)
    {
        if (!message.propertyFilter.isMutable()) {
            message.propertyFilter = AbstractMessage.growList(message.propertyFilter);
        }
    }

    public static void setPropertyFilter(Audience message, int index, PropertyFilter value)
    {
        ensurePropertyFilter(message);
        message.propertyFilter.set(index, value);
    }

    public static void addPropertyFilter(Audience message, PropertyFilter value)
    {
        ensurePropertyFilter(message);
        message.propertyFilter.add(value);
    }

    public static void addAllPropertyFilter(Audience message, Iterable<? extends PropertyFilter> values)
    {
        ensurePropertyFilter(message);
        AbstractMessageLite.addAll(values, message.propertyFilter);
    }

    public static void removePropertyFilter(Audience message, int index)
    {
        ensurePropertyFilter(message);
        message.propertyFilter.remove(index);
    }

    public static void clearPropertyFilter(Audience message)
    {
        message.propertyFilter = (MutableList<PropertyFilter>) (MutableList) Internal.EMPTY_LIST;
    }
}
