/* Stand-in for the analytics SDK's shrunk worker: one thread that runs what is posted to it, and a check that a caller runs on it; network work runs on a thread of its own. */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class MeasurementWorker
{
    // The host the worker belongs to.
    public final Object host;
    public volatile Thread workerThread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        workerThread = thread;
        return thread;
    });

    private final ExecutorService network = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "Measurement Network"));

    public MeasurementWorker(Object host)
    {
        this.host = host;
    }

    public void checkOnWorker()
    {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Future<?> post(Runnable runnable)
    {
        return executor.submit(runnable);
    }

    public Future<?> postToNetwork(Runnable runnable)
    {
        return network.submit(runnable);
    }

    // Whether the caller runs on the worker.
    public boolean isOnWorker()
    {
        return Thread.currentThread() == workerThread;
    }

    // Runs the callable on the worker; its result comes through the future.
    public <V> Future<V> submit(Callable<V> callable)
    {
        return executor.submit(callable);
    }

    // Checks that the worker still takes work.
    public void checkRunning()
    {
        if (executor.isShutdown()) {
            throw new IllegalStateException("Worker is shut down");
        }
    }

    public void execute(FutureTask<?> task)
    {
        executor.execute(task);
    }
}
