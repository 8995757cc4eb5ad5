/*
 * Runs one of two engine actions for an app's metadata on whichever thread executes it: kind 0
 * resets the app's data, and any other kind initializes the app.
 */
package app.measurement;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final MeasurementServiceImpl service;
    public final AppMetadata metadata;

    public DispatchRunnable(MeasurementServiceImpl measurementServiceImpl, AppMetadata appMetadata, int kind) {
        this.kind = kind;
        // Both branches store the same service and metadata, so kind changes behaviour only in
        // run().
        switch (kind) {
            default:
                this.service = measurementServiceImpl;
                this.metadata = appMetadata;
            	break;
            case 1:
                this.service = measurementServiceImpl;
                this.metadata = appMetadata;
            	break;
        }
    }

    @Override
    public final void run() {
        // Kind 0 resets the app's data. Every other kind, not just 1, goes to initializeApp. Both
        // call initStorage() first.
        switch (this.kind) {
            case 0:
                // Storage is initialized before either engine call.
                this.service.engine.initStorage();
                this.service.engine.resetAppData(this.metadata);
                break;
            default:
                this.service.engine.initStorage();
                this.service.engine.initializeApp(this.metadata);
                break;
        }
    }
}
