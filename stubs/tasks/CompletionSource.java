/* Stand-in for a task internal (not in the tree): the source of a task that its owner completes. */
package tasks;

public class CompletionSource {
    public final FailedResult task = new FailedResult();
}
