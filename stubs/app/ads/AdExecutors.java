/* Stand-in for an ads SDK internal (not in the tree): the SDK's shared executors, running work on a background pool. */
package app.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final AdExecutor DEFAULT = new AdExecutor(new ExecutorPool(2));
    public static final Executor defaultExecutor = DEFAULT;
}
