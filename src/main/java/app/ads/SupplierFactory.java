/*
 * Builds a new ListenerEntry on each get call. Kind 0 wraps the provider's AdEventListener with
 * the default executor. Any other kind uses the provided object as the executor for a listener
 * over the component's web view.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class SupplierFactory implements InstanceFactory {
    public final InstanceProvider<AdEventListener> provider;

    public final int kind;

    public final com.google.android.gms.internal.ads.WebViewComponent context;

    public SupplierFactory(com.google.android.gms.internal.ads.WebViewComponent context,
                    InstanceProvider supplier, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.context = context;
            this.provider = (InstanceProvider<AdEventListener>) supplier;
            return;
        }
        this.context = context;
        this.provider = (InstanceProvider<AdEventListener>) supplier;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                { AdEventListener e = provider.get();
                  return new ListenerEntry<>(e, AdExecutors.defaultExecutor); }
            default:
                { com.google.android.gms.internal.ads.WebViewComponent source = context;
                  // Generic types are erased at runtime, so this cast succeeds only if the
                  // provider actually returns an Executor.
                  Executor e = (Executor) provider.get();
                  com.google.android.gms.internal.ads.AdWebView adView = (com.google.android.gms.internal.ads.AdWebView) source.webView;
                  return new ListenerEntry<>(new AdViewListener(adView), e); }
        }
    }
}
