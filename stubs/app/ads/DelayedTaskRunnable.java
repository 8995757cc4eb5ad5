/* Stand-in for the SDK's runnable behind a DelayedTask: when the delay is over it runs the task on the host's worker. */
package app.ads;

import app.measurement.DelayedTask;
import app.measurement.EventSink;

public final class DelayedTaskRunnable implements Runnable
{
    private final DelayedTask task;
    private final EventSink sink;

    public DelayedTaskRunnable(DelayedTask task, EventSink sink)
    {
        this.task = task;
        this.sink = sink;
    }

    @Override
    public void run()
    {
        sink.getThreadGuard().post(() -> {
            if (task.scheduledTime != 0) {
                task.scheduledTime = 0;
                task.run();
            }
        });
    }
}
