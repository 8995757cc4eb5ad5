/* Stand-in for the analytics SDK's base of the engine's components (missing from the first commit): each is counted when made, initialized once, and then checked on the engine's worker. */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementCore;
import measurement.MeasurementService;

public abstract class Checks
{
    public final MeasurementService processor;
    public final MeasurementCore service;
    public boolean initialized;

    public Checks(MeasurementService processor)
    {
        this.processor = processor;
        this.service = processor.core;
        processor.componentCount++;
    }

    // The component's own start-up work; false when it has none.
    public boolean isEnabled()
    {
        return true;
    }

    public final void initializeComponent()
    {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        isEnabled();
        processor.initializedComponentCount++;
        initialized = true;
    }

    public final void checkInitialized()
    {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkThread()
    {
        processor.getThreadGuard().checkOnWorker();
    }

    // The same checks under the names the engine calls them by.
    public final void checkOnWorkerThread()
    {
        checkThread();
    }

    public final void verifyThread()
    {
        checkThread();
    }

    public final void assertOnWorkerThread()
    {
        checkThread();
    }

    public final void verifyInitialized()
    {
        checkInitialized();
    }

    public final void assertInitialized()
    {
        checkInitialized();
    }
}
