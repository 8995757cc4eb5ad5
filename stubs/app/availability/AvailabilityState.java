/* Stand-in for a Play services internal (not in the tree): the process-wide flag that a service-availability notification was cancelled. */
package app.availability;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityState {
    public static final AtomicBoolean sharedFlag = new AtomicBoolean();

    private AvailabilityState() {
    }
}
