/*
 * Stand-in for a task internal (not in the tree): a task that ends with a result, an exception or
 * a cancel, and calls its success, failure and cancel listeners on their executors when it ends.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FailedResult {
    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public interface OnFailure {
        void onFailure(Exception e);
    }

    public interface OnCancel {
        void onCanceled();
    }

    private boolean complete;
    private boolean cancelled;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    /** The result; a failed task throws ExecutionFailure with its exception. */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new ExecutionFailure(exception);
        }
        // A cancelled task reaches here and answers null, while Play services' Task.getResult
        // throws CancellationException for it.
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void setCancelled() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            cancelled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    private FailedResult listen(final Executor executor, final Runnable call) {
        Runnable listener = new Runnable() {
            @Override
            public void run() {
                executor.execute(call);
            }
        };
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    public FailedResult addSuccessListener(Executor executor, final OnSuccess listener) {
        return listen(executor, () -> {
            if (!cancelled && exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public FailedResult addFailureListener(Executor executor, final OnFailure listener) {
        return listen(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public FailedResult addCancelListener(Executor executor, final OnCancel listener) {
        return listen(executor, () -> {
            if (cancelled) {
                listener.onCanceled();
            }
        });
    }
}
