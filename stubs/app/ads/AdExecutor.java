/* Stand-in for an ads SDK internal (not in the tree): an executor of the SDK that hands work to a pool. */
package app.ads;

import java.util.concurrent.Executor;

public class AdExecutor implements Executor {
    private final Executor delegate;

    public AdExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
