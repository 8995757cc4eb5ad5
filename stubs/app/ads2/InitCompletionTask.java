/* Stand-in for an ads SDK internal (not in the tree): runs when every adapter's initialisation ended; tells the initializer. */
package app.ads2;

import java.util.concurrent.Callable;

import app.ads.AdapterInitializer;

public class InitCompletionTask implements Callable<Object> {
    private final AdapterInitializer provider;

    public InitCompletionTask(AdapterInitializer provider) {
        this.provider = provider;
    }

    @Override
    public Object call() {
        if (provider.onComplete != null) {
            provider.onComplete.run();
        }
        return null;
    }
}
