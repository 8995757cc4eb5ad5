/*
 * Tracks one-time setup of a component that its MeasurementCore host counts. The constructor
 * raises the host's componentCount, and a completed setup raises initializedComponentCount and
 * sets initialized, so the host can compare the two counts. initialize() runs onInitialize()
 * first, while initializeOnce() counts only when canInitialize() returns false. Either path throws
 * if the component is already initialized.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.HostedComponent;

public abstract class BaseInitializer extends HostedComponent {
    public boolean initialized;

    public BaseInitializer(MeasurementCore owner) {
        super(owner);
        ((MeasurementCore) host).componentCount++;
    }

    public final void initializeOnce() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!canInitialize()) {
            ((MeasurementCore) host).initializedComponentCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before counting, so if it throws, the component stays uncounted and
        // uninitialized.
        onInitialize();
        ((MeasurementCore) host).initializedComponentCount.incrementAndGet();
        this.initialized = true;
    }

    public abstract boolean canInitialize();

    public final boolean isInitialized() {
        return this.initialized;
    }

    public void onInitialize() {
    }
}
