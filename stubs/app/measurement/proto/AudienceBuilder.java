/* Stand-in for the shrunk generated builder of Audience. */
package app.measurement.proto;

import java.util.List;

public final class AudienceBuilder extends MessageBuilder<Audience, AudienceBuilder>
{
    public AudienceBuilder()
    {
        super(Audience.getDefaultInstance());
    }

    public boolean hasId()
    {
        return message.hasId();
    }

    public int getId()
    {
        return message.getId();
    }

    public AudienceBuilder setId(int value)
    {
        Audience.setId(edit(), value);
        return this;
    }

    public AudienceBuilder clearId()
    {
        Audience.clearId(edit());
        return this;
    }

    public List<EventFilter> getEventFilterList()
    {
        return message.getEventFilterList();
    }

    public int getEventFilterCount()
    {
        return message.getEventFilterCount();
    }

    public EventFilter getEventFilter(int index)
    {
        return message.getEventFilter(index);
    }

    /**
     * Audience's set and add methods in this stub do no null check of their own on the filter.
     * Protobuf-lite generated message setters throw NullPointerException on a null value.
     */
    public AudienceBuilder setEventFilter(int index, EventFilter value)
    {
        Audience.setEventFilter(edit(), index, value);
        return this;
    }

    public AudienceBuilder addEventFilter(EventFilter value)
    {
        Audience.addEventFilter(edit(), value);
        return this;
    }

    public AudienceBuilder addAllEventFilter(Iterable<? extends EventFilter> values)
    {
        Audience.addAllEventFilter(edit(), values);
        return this;
    }

    public AudienceBuilder removeEventFilter(int index)
    {
        Audience.removeEventFilter(edit(), index);
        return this;
    }

    public AudienceBuilder clearEventFilter()
    {
        Audience.clearEventFilter(edit());
        return this;
    }

    public List<PropertyFilter> getPropertyFilterList()
    {
        return message.getPropertyFilterList();
    }

    public int getPropertyFilterCount()
    {
        return message.getPropertyFilterCount();
    }

    public PropertyFilter getPropertyFilter(int index)
    {
        return message.getPropertyFilter(index);
    }

    public AudienceBuilder setPropertyFilter(int index, PropertyFilter value)
    {
        Audience.setPropertyFilter(edit(), index, value);
        return this;
    }

    public AudienceBuilder addPropertyFilter(PropertyFilter value)
    {
        Audience.addPropertyFilter(edit(), value);
        return this;
    }

    public AudienceBuilder addAllPropertyFilter(Iterable<? extends PropertyFilter> values)
    {
        Audience.addAllPropertyFilter(edit(), values);
        return this;
    }

    public AudienceBuilder removePropertyFilter(int index)
    {
        Audience.removePropertyFilter(edit(), index);
        return this;
    }

    public AudienceBuilder clearPropertyFilter()
    {
        Audience.clearPropertyFilter(edit());
        return this;
    }
}
