/* Stand-in for an ads SDK internal (not in the tree): posts ad tasks on its executor. */
package adcore;

public class EventPoster {
    public final java.util.concurrent.Executor executor;

    public EventPoster(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }
}
