/* Stand-in for the analytics SDK's conditional user property (missing from the first commit): a user property set when its trigger event is logged in time, with the events logged when it is triggered, times out or expires. */
package app.measurement;

public final class ConditionalProperty
{
    public String appId;
    public String origin;
    public UserAttributeParcel userProperty;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public BundleCodec timedOutEvent;
    public long triggerTimeout;
    public BundleCodec triggeredEvent;
    public long timeToLive;
    public BundleCodec expiredEvent;

    public ConditionalProperty(String appId, String origin, UserAttributeParcel userProperty, long creationTimestamp, boolean active, String triggerEventName, BundleCodec timedOutEvent, long triggerTimeout, BundleCodec triggeredEvent, long timeToLive, BundleCodec expiredEvent)
    {
        this.appId = appId;
        this.origin = origin;
        this.userProperty = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    public ConditionalProperty(ConditionalProperty other)
    {
        this(other.appId, other.origin, other.userProperty, other.creationTimestamp, other.active, other.triggerEventName, other.timedOutEvent, other.triggerTimeout, other.triggeredEvent, other.timeToLive, other.expiredEvent);
    }
}
