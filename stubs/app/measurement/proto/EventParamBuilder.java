/* Stand-in for the shrunk generated builder of EventParam. */
package app.measurement.proto;

public final class EventParamBuilder extends MessageBuilder<EventParam, EventParamBuilder>
{
    public EventParamBuilder()
    {
        super(EventParam.getDefaultInstance());
    }

    /**
     * Null is stored unchecked; generated protobuf-lite setters throw NullPointerException.
     */
    public EventParamBuilder setName(String value)
    {
        EventParam.setName(edit(), value);
        return this;
    }

    public EventParamBuilder setStringValue(String value)
    {
        EventParam.setStringValue(edit(), value);
        return this;
    }

    public EventParamBuilder setLongValue(long value)
    {
        EventParam.setLongValue(edit(), value);
        return this;
    }

    public EventParamBuilder setDoubleValue(double value)
    {
        EventParam.setDoubleValue(edit(), value);
        return this;
    }
}
