/* Stand-in for the analytics SDK's daily event counts of one app (missing from the first commit): one row of the store's daily counts. */
package app.measurement;

public final class EventCounts
{
    public long eventCount;
    public long publicEventCount;
    public long conversions;
    public long errorEventCount;
    public long realtimeEventCount;
}
