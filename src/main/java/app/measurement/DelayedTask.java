/*
 * Base for one-shot work that a subclass supplies in run and that is posted with a delay to the
 * main looper of the sink's context. Each instance builds one runnable from itself and the sink;
 * schedule posts that runnable and cancel removes it. Every instance shares a single, lazily
 * created handler, and scheduledTime holds the clock time of the latest post, reset to zero by
 * cancel.
 */
package app.measurement;

import android.os.Handler;

import java.util.Objects;

import app.ads.DelayedTaskRunnable;
import app.measurement.proto.LooperHandler;

public abstract class DelayedTask {
    public static volatile Handler mainHandler;
    public final EventSink serviceContext;
    public final Runnable postRunnable;
    public volatile long scheduledTime;

    public DelayedTask(EventSink serviceContext) {
        Objects.requireNonNull(serviceContext, "null reference");
        this.serviceContext = serviceContext;
        this.postRunnable = new DelayedTaskRunnable(this, serviceContext);
    }

    public abstract void run();

    public final Handler getHandler() {
        Handler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked under the class lock so that concurrent first callers create only one
        // handler; the volatile field makes the published handler visible to other threads.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new LooperHandler(this.serviceContext.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }

    public final void schedule(long delayMillis) {
        // Cancelling first keeps at most one pending post of this runnable; a negative delay
        // therefore only cancels.
        cancel();
        if (delayMillis >= 0) {
            this.scheduledTime = this.serviceContext.getClock().currentTimeMillis();
            if (getHandler().postDelayed(this.postRunnable, delayMillis)) {
                return;
            }
            // postDelayed returns false when the message could not be queued; the failure is
            // logged, and scheduledTime keeps the time just set.
            this.serviceContext.getLogger().errorLogger.logWithArg("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
        }
    }

    public final void cancel() {
        this.scheduledTime = 0L;
        getHandler().removeCallbacks(this.postRunnable);
    }
}
