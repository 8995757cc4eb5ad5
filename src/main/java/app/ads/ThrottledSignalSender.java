/*
 * Requests signals after each ad load outcome, passing true after a success and false after a
 * failure. A request goes out only if the enabled flag is on, adsUtil.zzC() is false and a
 * process-wide cap is not yet reached. The cap relies on the static invocationCount, guarded by
 * the static lock and shared by every instance. An allowed request attaches a FutureListenerTask
 * holding a SignalUploadTask to the session's signals future, run on the default executor.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.ListenableAdFuture;

public final class ThrottledSignalSender implements AdFailureListener, AdLoadListener {
    /**
     * Counts the requests allowed so far. With a limit of 3, the first three calls take it from 0
     * to 3 and later calls return early.
     */
    public static int invocationCount;
    public static final Object lock = new Object();
    public final ConnectivityMonitor session;
    public final zzg adsUtil;

    public final void requestSignals(boolean executeUntilResolved) {
        Flag<Boolean> enabledFlag = AdFlags.THROTTLED_SIGNALS_ENABLED;
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        // With the flag off, nothing is counted or requested.
        if (!registry.tertiary.getValue(enabledFlag).booleanValue()) {
            return;
        }
        if (!adsUtil.zzC()) {
            int currentInvocationCount;
            int maxInvocationCount;
            // Read the count and the flag limit together under the lock, and count this request
            // there too, so concurrent loads cannot all pass the cap.
            synchronized (lock) {
                currentInvocationCount = invocationCount;
                Flag<Integer> limitFlag = AdFlags.THROTTLED_SIGNALS_LIMIT;
                maxInvocationCount = registry.tertiary.getValue(limitFlag).intValue();
                // Increments only below the limit, so the count stops at it; a limit of 0 blocks
                // every request.
                if (currentInvocationCount < maxInvocationCount) {
                    invocationCount++;
                }
            }
            // The number of requests is capped process-wide by a flag value.
            if (currentInvocationCount >= maxInvocationCount) {
                return;
            }
            ConnectivityMonitor session = this.session;
            AdFuture<Bundle> signalsFuture = session.callbacks.getSignals();
            // The boolean passed in travels with the upload task, so success and failure paths
            // send different values.
            SignalUploadTask signalTask = new SignalUploadTask(session, executeUntilResolved);
            AdExecutor executor = AdExecutors.DEFAULT;
            FutureListenerTask listener = new FutureListenerTask(signalsFuture, signalTask);
            ((ListenableAdFuture) signalsFuture).addListener(listener, executor);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel error) {
        requestSignals(false);
    }

    @Override
    public final void onAdLoaded() {
        requestSignals(true);
    }

    public ThrottledSignalSender(ConnectivityMonitor session, zzg adsUtil) {
        this.session = session;
        this.adsUtil = adsUtil;
    }
}
