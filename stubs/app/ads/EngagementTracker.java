/* Stand-in for the analytics SDK's engagement-time tracker (missing from the first commit): it adds up the time between the moments it records. */
package app.ads;

public final class EngagementTracker
{
    public final Object owner;
    public long startTime;
    public long engagementTime;

    public EngagementTracker(Object owner, long startTime)
    {
        this.owner = owner;
        this.startTime = startTime;
    }

    // Starts timing from now, as the app starts.
    public void aux()
    {
        startTime = ((app.measurement.WorkerComponent) owner).host.clock.elapsedRealtime();
    }

    // Adds the time since the last record; returns the engagement time so far.
    public long recordTime(boolean logged, boolean forced, long now)
    {
        engagementTime += Math.max(0L, now - startTime);
        startTime = now;
        return engagementTime;
    }
}
