/* Stand-in for the shrunk generated builder of EventList2. */
package app.measurement.proto;

import markers.ConstructorMarker;

public final class EventList2Builder extends MessageBuilder<EventList2, EventList2Builder>
{
    public EventList2Builder(ConstructorMarker marker)
    {
        super(EventList2.getDefaultInstance());
    }
}
