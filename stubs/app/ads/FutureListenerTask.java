/* Stand-in for an ads SDK internal (not in the tree): run when a future is done, hands its value or failure to a callback. */
package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureListenerTask implements Runnable {
    private final Future<?> future;
    private final com.google.android.gms.internal.ads.FutureCallback callback;

    public FutureListenerTask(Future<?> future, com.google.android.gms.internal.ads.FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
