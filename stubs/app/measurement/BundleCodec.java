/* Stand-in for the analytics SDK's logged event value (missing from the first commit): name, params, origin and time. */
package app.measurement;

public final class BundleCodec
{
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public BundleCodec(String name, EventParams params, String origin, long timestamp)
    {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    // The same event at another time.
    public BundleCodec(BundleCodec event, long timestamp)
    {
        this(event.name, event.params, event.origin, timestamp);
    }

    @Override
    public String toString()
    {
        return "origin=" + origin + ",name=" + name + ",params=" + params;
    }
}
