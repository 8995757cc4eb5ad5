package app.ads;

import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.sn;

import java.util.concurrent.ExecutionException;

public final class ExecutionExceptionConverter implements jn {
    public static final jn INSTANCE = new ExecutionExceptionConverter();

    /**
     * Hands sn.auX the cause, not the wrapper; non-ExecutionException input throws
     * ClassCastException.
     */
    @Override
    public final AdFuture zza(Object obj) {
        return sn.auX(((ExecutionException) obj).getCause());
    }
}
