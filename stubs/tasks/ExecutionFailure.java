/* Stand-in for a task internal (not in the tree): a task's failure, with its cause. */
package tasks;

public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
