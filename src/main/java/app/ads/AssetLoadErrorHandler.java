/*
 * Logs a failed asset load together with its exception, then returns an immediately completed
 * future that holds null.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.zze;

public final class AssetLoadErrorHandler implements com.google.android.gms.internal.ads.AsyncFunction {
    @Override
    public final FutureResult zza(Object obj) {
        zze.zzb("Error during loading assets.", (Exception) obj);
        return com.google.android.gms.internal.ads.AdFutures.immediateFuture(null);
    }
}
