package app.measurement.proto;

import java.util.List;

public final class EventListBuilder extends MessageBuilder<Event, EventListBuilder>
{
    public EventListBuilder()
    {
        super(Event.getDefaultInstance());
    }

    public List<EventParam> getParamList()
    {
        return message.getParamList();
    }

    public int getParamCount()
    {
        return message.getParamCount();
    }

    public EventParam getParam(int index)
    {
        return message.getParam(index);
    }

    public EventListBuilder setParam(int index, EventParam value)
    {
        Event.setParam(edit(), index, value);
        return this;
    }

    public EventListBuilder addParam(EventParam value)
    {
        Event.addParam(edit(), value);
        return this;
    }

    public EventListBuilder addAllParam(Iterable<? extends EventParam> values)
    {
        Event.addAllParam(edit(), values);
        return this;
    }

    public EventListBuilder removeParam(int index)
    {
        Event.removeParam(edit(), index);
        return this;
    }

    public EventListBuilder clearParam()
    {
        Event.clearParam(edit());
        return this;
    }

    public boolean hasName()
    {
        return message.hasName();
    }

    public String getName()
    {
        return message.getName();
    }

    public EventListBuilder setName(String value)
    {
        Event.setName(edit(), value);
        return this;
    }

    public EventListBuilder clearName()
    {
        Event.clearName(edit());
        return this;
    }

    public boolean hasTimestamp()
    {
        return message.hasTimestamp();
    }

    public long getTimestamp()
    {
        return message.getTimestamp();
    }

    public EventListBuilder setTimestamp(long value)
    {
        Event.setTimestamp(edit(), value);
        return this;
    }

    public EventListBuilder clearTimestamp()
    {
        Event.clearTimestamp(edit());
        return this;
    }

    public boolean hasPreviousTimestamp()
    {
        return message.hasPreviousTimestamp();
    }

    public long getPreviousTimestamp()
    {
        return message.getPreviousTimestamp();
    }

    public EventListBuilder setPreviousTimestamp(long value)
    {
        Event.setPreviousTimestamp(edit(), value);
        return this;
    }

    public EventListBuilder clearPreviousTimestamp()
    {
        Event.clearPreviousTimestamp(edit());
        return this;
    }

    public boolean hasCount()
    {
        return message.hasCount();
    }

    public int getCount()
    {
        return message.getCount();
    }

    public EventListBuilder setCount(int value)
    {
        Event.setCount(edit(), value);
        return this;
    }

    public EventListBuilder clearCount()
    {
        Event.clearCount(edit());
        return this;
    }

    public List<EventParam> getParamsList()
    {
        return message.getParamList();
    }

    public List<EventParam> getParams()
    {
        return message.getParamList();
    }

    public EventListBuilder addParam(EventParamBuilder value)
    {
        return addParam(value.build());
    }
}
