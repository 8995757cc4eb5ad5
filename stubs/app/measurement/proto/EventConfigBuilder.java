/* Stand-in for the shrunk generated builder of EventConfig. */
package app.measurement.proto;

import java.util.List;

public final class EventConfigBuilder extends MessageBuilder<EventConfig, EventConfigBuilder>
{
    public EventConfigBuilder()
    {
        super(EventConfig.getDefaultInstance());
    }

    public boolean hasName()
    {
        return message.hasName();
    }

    public String getName()
    {
        return message.getName();
    }

    /**
     * In this stub a null value is stored without a check, unlike generated protobuf-lite setters,
     * which throw NullPointerException.
     */
    public EventConfigBuilder setName(String value)
    {
        EventConfig.setName(edit(), value);
        return this;
    }

    public EventConfigBuilder clearName()
    {
        EventConfig.clearName(edit());
        return this;
    }

    public boolean hasEnabled()
    {
        return message.hasEnabled();
    }

    public boolean getEnabled()
    {
        return message.getEnabled();
    }

    public EventConfigBuilder setEnabled(boolean value)
    {
        EventConfig.setEnabled(edit(), value);
        return this;
    }

    public EventConfigBuilder clearEnabled()
    {
        EventConfig.clearEnabled(edit());
        return this;
    }

    public boolean hasConversion()
    {
        return message.hasConversion();
    }

    public boolean getConversion()
    {
        return message.getConversion();
    }

    public EventConfigBuilder setConversion(boolean value)
    {
        EventConfig.setConversion(edit(), value);
        return this;
    }

    public EventConfigBuilder clearConversion()
    {
        EventConfig.clearConversion(edit());
        return this;
    }

    public boolean hasSampleRate()
    {
        return message.hasSampleRate();
    }

    public int getSampleRate()
    {
        return message.getSampleRate();
    }

    public EventConfigBuilder setSampleRate(int value)
    {
        EventConfig.setSampleRate(edit(), value);
        return this;
    }

    public EventConfigBuilder clearSampleRate()
    {
        EventConfig.clearSampleRate(edit());
        return this;
    }
}
