/* Stand-in for a fetch internal (not in the tree): the failed result of a fetch, with its error. */
package app.fetch;

public class FailedResult {
    public final Exception error;

    public FailedResult(Exception error) {
        this.error = error;
    }
}
