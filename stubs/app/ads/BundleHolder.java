/* Stand-in for the analytics SDK's bundle in the making (missing from the first commit): one app's raw events, the rowids they were read from, and the bundle their metadata starts. */
package app.ads;

import app.measurement.proto.Event;
import app.measurement.proto.EventBundle;
import java.util.ArrayList;
import java.util.List;

public final class BundleHolder
{
    public final Object owner;
    public List<Event> events;
    public EventBundle bundle;
    public final List<Long> previousEvents = new ArrayList<>();

    public BundleHolder(Object owner)
    {
        this.owner = owner;
    }

    public void setMetadata(EventBundle bundle)
    {
        this.bundle = bundle;
    }

    public void add(long rowId, Event event)
    {
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(event);
        previousEvents.add(rowId);
    }
}
