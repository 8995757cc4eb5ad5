/*
 * A builder for Event messages with a name, a timestamp, a previous timestamp, a count and a
 * repeated param list. Getters read the current message field directly. Every setter, adder and
 * clear calls edit() first and passes its result to the matching static Event method. Mutators
 * return this, so calls can be chained.
 */
package app.measurement.proto;

import java.util.List;

public final class EventProtoBuilder extends MessageBuilder<Event, EventProtoBuilder>
{
    public EventProtoBuilder()
    {
        super(Event.getDefaultInstance());
    }

    /**
     * getParamList, getParamsList and getParams all return the same list from the current message.
     */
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

    public EventProtoBuilder setParam(int index, EventParam value)
    {
        // No bounds check is made here. index goes to Event.setParam unchanged, and valid indexes
        // run from 0 to getParamCount() minus 1.
        Event.setParam(edit(), index, value);
        return this;
    }

    public EventProtoBuilder addParam(EventParam value)
    {
        Event.addParam(edit(), value);
        return this;
    }

    public EventProtoBuilder addAllParam(Iterable<? extends EventParam> values)
    {
        Event.addAllParam(edit(), values);
        return this;
    }

    public EventProtoBuilder removeParam(int index)
    {
        Event.removeParam(edit(), index);
        return this;
    }

    public EventProtoBuilder clearParam()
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

    public EventProtoBuilder setName(String value)
    {
        Event.setName(edit(), value);
        return this;
    }

    public EventProtoBuilder clearName()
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

    public EventProtoBuilder setTimestamp(long value)
    {
        Event.setTimestamp(edit(), value);
        return this;
    }

    public EventProtoBuilder clearTimestamp()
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

    public EventProtoBuilder setPreviousTimestamp(long value)
    {
        Event.setPreviousTimestamp(edit(), value);
        return this;
    }

    public EventProtoBuilder clearPreviousTimestamp()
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

    public EventProtoBuilder setCount(int value)
    {
        Event.setCount(edit(), value);
        return this;
    }

    public EventProtoBuilder clearCount()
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

    public EventProtoBuilder addParam(EventParamBuilder value)
    {
        // The param builder is built at the time of this call, and the result goes through
        // addParam(EventParam) and so through edit().
        return addParam(value.build());
    }
}
