/* Stand-in for the analytics SDK's editable copy of a logged event (missing from the first commit): its params in a Bundle that can be changed before build(). */
package app.measurement;

import android.os.Bundle;

public final class EventBuilder
{
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle bundle;

    private EventBuilder(BundleCodec event)
    {
        this.name = event.name;
        this.origin = event.origin;
        this.timestamp = event.timestamp;
        this.bundle = event.params.toBundle();
    }

    public static EventBuilder from(BundleCodec event)
    {
        return new EventBuilder(event);
    }

    public static EventBuilder fromEvent(BundleCodec event)
    {
        return new EventBuilder(event);
    }

    public BundleCodec build()
    {
        return new BundleCodec(name, new EventParams(bundle), origin, timestamp);
    }
}
