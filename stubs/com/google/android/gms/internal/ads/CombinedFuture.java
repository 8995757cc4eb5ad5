/*
 * Stand-in for a shrunk Google ads-SDK internal: a future combined from a list of futures; when
 * they are all done (all must succeed when the flag says so) the callable runs on the executor and
 * gives the result. Hands on to Guava's Futures.
 */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.ads.FutureResult;

public class CombinedFuture<C> extends FutureResult<C> {
    public CombinedFuture(FixedList<? extends ListenableFuture<?>> futures, boolean allMustSucceed, Executor executor, Callable<C> callable) {
        Futures.FutureCombiner<?> combiner = allMustSucceed
                ? Futures.whenAllSucceed(futures) : Futures.whenAllComplete(futures);
        setFuture(combiner.call(callable, executor));
    }
}
