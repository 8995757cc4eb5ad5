/* Stand-in for an ads SDK internal (not in the tree): a future that takes listeners; Guava's ListenableFuture. */
package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdFuture<T> extends ListenableFuture<T> {
}
