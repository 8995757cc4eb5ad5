/* Stand-in for a shrunk event handed to an EventListener. */
package events;

public final class EventPayload
{
    public final Object event;

    public EventPayload(Object event)
    {
        this.event = event;
    }
}
