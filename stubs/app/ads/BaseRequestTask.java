/* Stand-in for an ads SDK internal (not in the tree): a task that builds the future of an ad request. */
package app.ads;

import android.os.Bundle;

public abstract class BaseRequestTask<T> {
    public abstract AdFuture<T> buildRequest(RequestParams params, Bundle bundle);
}
