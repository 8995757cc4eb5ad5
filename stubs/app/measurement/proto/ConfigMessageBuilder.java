/* Stand-in for the shrunk generated builder of ConfigMessage. */
package app.measurement.proto;

import markers.ConstructorMarker;

public final class ConfigMessageBuilder extends MessageBuilder<ConfigMessage, ConfigMessageBuilder>
{
    public ConfigMessageBuilder(ConstructorMarker marker)
    {
        super(ConfigMessage.getDefaultInstance());
    }
}
