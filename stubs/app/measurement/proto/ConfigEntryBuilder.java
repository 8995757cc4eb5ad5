/* Stand-in for the shrunk generated builder of ConfigEntry. */
package app.measurement.proto;

import java.util.List;

public final class ConfigEntryBuilder extends MessageBuilder<ConfigEntry, ConfigEntryBuilder>
{
    public ConfigEntryBuilder()
    {
        super(ConfigEntry.getDefaultInstance());
    }

    public boolean hasKey()
    {
        return message.hasKey();
    }

    public String getKey()
    {
        return message.getKey();
    }

    public ConfigEntryBuilder setKey(String value)
    {
        ConfigEntry.setKey(edit(), value);
        return this;
    }

    public ConfigEntryBuilder clearKey()
    {
        ConfigEntry.clearKey(edit());
        return this;
    }

    public boolean hasValue()
    {
        return message.hasValue();
    }

    public String getValue()
    {
        return message.getValue();
    }

    public ConfigEntryBuilder setValue(String value)
    {
        ConfigEntry.setValue(edit(), value);
        return this;
    }

    public ConfigEntryBuilder clearValue()
    {
        ConfigEntry.clearValue(edit());
        return this;
    }
}
