/* Stand-in for the analytics SDK's per-event-name aggregates of one app (missing from the first commit): a row of the store's events table. */
package app.measurement;

public final class EventRow
{
    public final String appId;
    public final String name;
    // How many times the event was logged, in all, since the last bundle, and in this session.
    public final long value;
    public final long bundleCount;
    public final long sessionCount;
    public final long lastEventTimestamp;
    public final long lastBundledTimestamp;
    // The day of the last bundled event, and the sampling state of the last sampled one.
    public final Long timestamp;
    public final Long eventId;
    public final Long sampleRate;
    public final Boolean efsFlag;

    public EventRow(String appId, String name, long value, long bundleCount, long sessionCount, long lastEventTimestamp, long lastBundledTimestamp, Long timestamp, Long eventId, Long sampleRate, Boolean efsFlag)
    {
        this.appId = appId;
        this.name = name;
        this.value = value;
        this.bundleCount = bundleCount;
        this.sessionCount = sessionCount;
        this.lastEventTimestamp = lastEventTimestamp;
        this.lastBundledTimestamp = lastBundledTimestamp;
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.sampleRate = sampleRate;
        this.efsFlag = efsFlag;
    }

    // One more event logged at the given time.
    public EventRow withEventTimestamp(long eventTimestamp)
    {
        return new EventRow(appId, name, value + 1, bundleCount + 1, sessionCount + 1, eventTimestamp, lastBundledTimestamp, timestamp, eventId, sampleRate, efsFlag);
    }

    // An event of this name bundled at the given time and day.
    public EventRow withTimestamp(long bundledTimestamp, long day)
    {
        return new EventRow(appId, name, value, bundleCount, sessionCount, lastEventTimestamp, bundledTimestamp, day, eventId, sampleRate, efsFlag);
    }

    public EventRow withSamplingState(Long eventId, Long sampleRate, Boolean efsFlag)
    {
        return new EventRow(appId, name, value, bundleCount, sessionCount, lastEventTimestamp, lastBundledTimestamp, timestamp, eventId, sampleRate, efsFlag);
    }
}
