/* Stand-in for an analytics SDK internal (not in the tree; the core hands it out as getLaunchState()): when the app launch last reached the measurement service. */
package com.google.android.gms.measurement.internal;

public final class LaunchState
{
    private final MeasurementCore owner;
    // When the app launch reached the service; 0 while it has not, or since a reset.
    public volatile long sentAt;

    public LaunchState(MeasurementCore owner)
    {
        this.owner = owner;
    }

    // The app launch reached the service.
    public void markSent()
    {
        sentAt = owner.clock.currentTimeMillis();
    }

    // Forgets the launch, as when the app's ids change.
    public void reset()
    {
        sentAt = 0L;
    }
}
