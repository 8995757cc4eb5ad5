/* Stand-in for a wrapper (not in the tree): wraps a task to hand it to a remote side. */
package app.util;

public class ResultWrapper<T> {
    public final Runnable task;

    public ResultWrapper(Runnable task) {
        this.task = task;
    }
}
