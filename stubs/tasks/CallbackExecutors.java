/* Stand-in for a task internal (not in the tree): the executor task callbacks share; runs them on the calling thread. */
package tasks;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    public static final Executor SHARED = Runnable::run;
}
