/* Stand-in for the analytics SDK's shrunk worker: one thread that runs what is posted to it, and a check that a caller runs on it; network work runs on a thread of its own. */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class coV_2
{
    // The host the worker belongs to.
    public final Object Aux;
    public volatile Thread AUZ;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        AUZ = thread;
        return thread;
    });

    private final ExecutorService network = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "Measurement Network"));

    public coV_2(Object host)
    {
        this.Aux = host;
    }

    public void AUZ()
    {
        if (Thread.currentThread() != AUZ) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Future<?> NuE(Runnable runnable)
    {
        return executor.submit(runnable);
    }

    public Future<?> nuF(Runnable runnable)
    {
        return NuE(runnable);
    }

    public Future<?> COZ(Runnable runnable)
    {
        return network.submit(runnable);
    }

    // Whether the caller runs on the worker.
    public boolean nUR()
    {
        return Thread.currentThread() == AUZ;
    }

    // Runs the callable on the worker; its result comes through the future.
    public <V> Future<V> COX(Callable<V> callable)
    {
        return executor.submit(callable);
    }

    // Checks that the worker still takes work.
    public void cOP()
    {
        if (executor.isShutdown()) {
            throw new IllegalStateException("Worker is shut down");
        }
    }

    public void NUT(FutureTask<?> task)
    {
        executor.execute(task);
    }
}
