/* Stand-in for the shrunk generated builder of EventFilter. */
package app.measurement.proto;

import java.util.List;

public final class EventFilterBuilder extends MessageBuilder<EventFilter, EventFilterBuilder>
{
    public EventFilterBuilder()
    {
        super(EventFilter.getDefaultInstance());
    }

    public boolean hasFilterId()
    {
        return message.hasFilterId();
    }

    public int getFilterId()
    {
        return message.getFilterId();
    }

    public EventFilterBuilder setFilterId(int value)
    {
        EventFilter.setFilterId(edit(), value);
        return this;
    }

    public EventFilterBuilder clearFilterId()
    {
        EventFilter.clearFilterId(edit());
        return this;
    }

    public boolean hasEventName()
    {
        return message.hasEventName();
    }

    public String getEventName()
    {
        return message.getEventName();
    }

    /**
     * Null is stored without a check; generated protobuf-lite string setters throw
     * NullPointerException on null.
     */
    public EventFilterBuilder setEventName(String value)
    {
        EventFilter.setEventName(edit(), value);
        return this;
    }

    public EventFilterBuilder clearEventName()
    {
        EventFilter.clearEventName(edit());
        return this;
    }

    public List<ConfigMessage> getParamList()
    {
        return message.getParamList();
    }

    public int getParamCount()
    {
        return message.getParamCount();
    }

    public ConfigMessage getParam(int index)
    {
        return message.getParam(index);
    }

    public EventFilterBuilder setParam(int index, ConfigMessage value)
    {
        EventFilter.setParam(edit(), index, value);
        return this;
    }

    /**
     * A null element is added without a check, unlike generated protobuf-lite builders, which
     * throw NullPointerException.
     */
    public EventFilterBuilder addParam(ConfigMessage value)
    {
        EventFilter.addParam(edit(), value);
        return this;
    }

    public EventFilterBuilder addAllParam(Iterable<? extends ConfigMessage> values)
    {
        EventFilter.addAllParam(edit(), values);
        return this;
    }

    public EventFilterBuilder removeParam(int index)
    {
        EventFilter.removeParam(edit(), index);
        return this;
    }

    public EventFilterBuilder clearParam()
    {
        EventFilter.clearParam(edit());
        return this;
    }

    public boolean hasSessionScoped()
    {
        return message.hasSessionScoped();
    }

    public boolean getSessionScoped()
    {
        return message.getSessionScoped();
    }

    public EventFilterBuilder setSessionScoped(boolean value)
    {
        EventFilter.setSessionScoped(edit(), value);
        return this;
    }

    public EventFilterBuilder clearSessionScoped()
    {
        EventFilter.clearSessionScoped(edit());
        return this;
    }
}
