/* Stand-in for the shrunk generated builder of EventList. */
package app.measurement.proto;

import markers.ConstructorMarker;

public final class EventListMessageBuilder extends MessageBuilder<EventList, EventListMessageBuilder>
{
    public EventListMessageBuilder(ConstructorMarker marker)
    {
        super(EventList.getDefaultInstance());
    }
}
