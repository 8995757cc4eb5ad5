/* Stand-in for the shrunk generated builder of IdListMessage. */
package app.measurement.proto;

import markers.ConstructorMarker;

public final class IdListMessageBuilder extends MessageBuilder<IdListMessage, IdListMessageBuilder>
{
    public IdListMessageBuilder(ConstructorMarker marker)
    {
        super(IdListMessage.getDefaultInstance());
    }
}
