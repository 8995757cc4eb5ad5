/* Stand-in for a task internal (not in the tree): continues a successful task's result with the next task. */
package tasks;

public interface SuccessTransform {
    FailedResult then(Object result) throws Exception;
}
