/*
 * Stand-in for a task internal (not in the tree): a continuation of a task and the task (result)
 * it completes; it also hears the continuation's own task and passes its end on.
 */
package tasks;

public class ContinuationListener implements FailedResult.OnSuccess, FailedResult.OnFailure, FailedResult.OnCancel {
    public final Object continuation;
    public final FailedResult result = new FailedResult();
    public final int mode;

    public ContinuationListener(Object continuation, int mode) {
        this.continuation = continuation;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        result.setCancelled();
    }
}
