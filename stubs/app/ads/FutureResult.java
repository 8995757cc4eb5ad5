/* Stand-in for an ads SDK internal (not in the tree): an AdFuture completed by set or setException; Guava's AbstractFuture. */
package app.ads;

import com.google.common.util.concurrent.AbstractFuture;

public class FutureResult<T> extends AbstractFuture<T> implements Entry<T> {
    @Override
    public boolean set(T value) {
        return super.set(value);
    }

    @Override
    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture<? extends T> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
