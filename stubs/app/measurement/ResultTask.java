/*
 * Stand-in for the analytics SDK's worker task with a result (missing from the first commit): a
 * FutureTask for the worker that logs the failure of its callable before handing it to the waiter.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class ResultTask<V> extends FutureTask<V>
{
    private final MeasurementWorker worker;
    private final boolean onWorker;

    public ResultTask(MeasurementWorker worker, Callable<V> callable, boolean onWorker)
    {
        super(callable);
        this.worker = worker;
        this.onWorker = onWorker;
    }

    @Override
    protected void setException(Throwable thrown)
    {
        ((com.google.android.gms.measurement.internal.MeasurementCore) worker.host).getLogger().errorLogger.logWithArg(onWorker ? "Task exception on worker thread" : "Task exception off worker thread", thrown);
        super.setException(thrown);
    }
}
