/* Stand-in for a task internal (not in the tree): continues a task with the next task. */
package tasks;

public interface TaskContinuation {
    Object then(FailedResult task) throws Exception;
}
