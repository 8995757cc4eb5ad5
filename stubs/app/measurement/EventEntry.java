/* Stand-in for the analytics SDK's raw event as stored (missing from the first commit): an event of one app with the time of the one before it of the same name. */
package app.measurement;

import android.os.Bundle;

public final class EventEntry
{
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final EventParams params;

    public EventEntry(Object host, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params)
    {
        this(origin, appId, name, timestamp, previousTimestamp, new EventParams(params));
    }

    private EventEntry(String origin, String appId, String name, long timestamp, long previousTimestamp, EventParams params)
    {
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }

    public EventEntry withPreviousTimestamp(Object host, long previousTimestamp)
    {
        return new EventEntry(origin, appId, name, timestamp, previousTimestamp, params);
    }

    @Override
    public String toString()
    {
        return "Event{appId='" + appId + "', name='" + name + "', params=" + params + "}";
    }
}
