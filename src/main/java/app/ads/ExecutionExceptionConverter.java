/*
 * Turns an ExecutionException into an already-failed future carrying its cause, through one shared
 * INSTANCE.
 */
package app.ads;

import com.google.android.gms.internal.ads.AsyncFunction;
import com.google.android.gms.internal.ads.AdFutures;

import java.util.concurrent.ExecutionException;

public final class ExecutionExceptionConverter implements AsyncFunction {
    /**
     * Holds no state, so every caller can share this single instance.
     */
    public static final AsyncFunction INSTANCE = new ExecutionExceptionConverter();

    /**
     * Hands AdFutures.immediateFailedFuture the cause, not the wrapper; non-ExecutionException
     * input throws ClassCastException.
     */
    @Override
    public final AdFuture zza(Object obj) {
        return AdFutures.immediateFailedFuture(((ExecutionException) obj).getCause());
    }
}
