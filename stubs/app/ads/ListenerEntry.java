/* Stand-in for an ads SDK internal (not in the tree): a listener and the executor it is called on. */
package app.ads;

import java.util.concurrent.Executor;

public class ListenerEntry<T> {
    public final T listener;
    public final Executor executor;

    public ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
