/*
 * Passes through the value from the wrapped provider, fetched anew on every get call, and throws
 * NullPointerException if the provider returns null, so get never returns null.
 */
package app.ads;

public final class NonNullProvider implements InstanceFactory {
    @Override
    public final Object get() {
        Object result = provider.get();
        if (result != null) {
            return result;
        }
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method");
    }
    public NonNullProvider(com.google.android.gms.internal.ads.WebViewComponent comp,
                           InstanceProvider<com.google.android.gms.internal.ads.ProvidedObject> provider) {
        this.provider = provider;
    }
    public final InstanceProvider<com.google.android.gms.internal.ads.ProvidedObject> provider;
}
