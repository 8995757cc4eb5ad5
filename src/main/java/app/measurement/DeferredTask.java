package app.measurement;

import app.ads.EngagementTracker;

/**
 * kind selects the behavior in run(). A value of 0 holds a MeasurementServiceClient and only logs that tasks have
 * been queued for a long time; 1 holds an EngagementTracker.
 */
public final class DeferredTask extends DelayedTask {
    public final int kind;
    public final Object payload;

    public DeferredTask(com.google.android.gms.measurement.internal.MeasurementServiceClient parent, EventSink s) {
        super(s);
        this.kind = 0;
        this.payload = parent;
    }

    public DeferredTask(EngagementTracker parent, EventSink s) {
        super(s);
        this.kind = 1;
        this.payload = parent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.android.gms.measurement.internal.MeasurementServiceClient scheduler = (com.google.android.gms.measurement.internal.MeasurementServiceClient) this.payload;
                ((com.google.android.gms.measurement.internal.MeasurementCore) scheduler.host).getLogger().warnLogger.log("Tasks have been queued for a long time");
                return;

            default:
                // Must run on the worker thread. Records time with both flags false using the
                // host's clock.elapsedRealtime() value, then passes a fresh read of it to getPrefs().setEngagementTime().
                EngagementTracker tracker = (EngagementTracker) this.payload;
                ((WorkerComponent) tracker.owner).assertOnWorker();
                
                tracker.recordTime(false, false, ((WorkerComponent) tracker.owner).host.clock.elapsedRealtime());
                ((WorkerComponent) tracker.owner).host.getPrefs().setEngagementTime(((WorkerComponent) tracker.owner).host.clock.elapsedRealtime());
                return;
        }
    }

    
}
