/* Stand-in for an ads SDK internal (not in the tree): an executor service of the SDK, a thread pool of the given size. */
package app.ads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdExecutorService extends ThreadPoolExecutor {
    public AdExecutorService(int threads) {
        super(threads, threads, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }
}
