/* Stand-in for a shrunk Google ads-SDK internal: future helpers (a done future, a failed future). */
package com.google.android.gms.internal.ads;

import app.ads.FutureResult;

public final class AdFutures {
    /** A future already done with value. */
    public static <T> FutureResult<T> immediateFuture(T value) {
        FutureResult<T> result = new FutureResult<>();
        result.set(value);
        return result;
    }

    /** The future, failed with a TimeoutException if not done within the time. */
    public static <T> app.ads.AdFuture<T> withTimeout(com.google.common.util.concurrent.ListenableFuture<T> future, long time,
                                                      java.util.concurrent.TimeUnit unit,
                                                      java.util.concurrent.ScheduledExecutorService scheduler) {
        FutureResult<T> result = new FutureResult<>();
        result.setFuture(com.google.common.util.concurrent.Futures.withTimeout(future, time, unit, scheduler));
        return result;
    }

    /** A future already failed with throwable. */
    public static <T> FutureResult<T> immediateFailedFuture(Throwable throwable) {
        FutureResult<T> result = new FutureResult<>();
        result.setException(throwable);
        return result;
    }
}
