/*
 * Wraps one remote ad loader for a session. The constructor fills the builder from the component
 * factory with the context and ad unit id, builds it, and takes the loader from the built
 * provider. show and loadAd then forward to that loader, each passing a callback that holds this
 * session.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;

public final class AdLoaderSession implements LoaderSession {
    public final long sessionId;
    public final com.google.android.gms.internal.ads.SignalsListener signals;
    public final com.google.android.gms.internal.ads.RemoteAdLoader adLoader;

    @Override
    public final void show() {
        try {
            // The show callback is set before show is asked for, so a callback fired during the
            // show call already finds it.
            adLoader.setShowCallback(new com.google.android.gms.internal.ads.RemoteShowCallback(this));
            adLoader.show(new wrapper.ValueWrapper<>(null));
        } catch (RemoteException e) {
            // Remote failures are logged and swallowed, so the caller sees neither an exception
            // nor a result.
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void release() {}

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        try {
            adLoader.loadAd(adRequestParcel, new com.google.android.gms.internal.ads.RemoteLoadCallback(this));
        } catch (RemoteException e) {
            AdLogger.logError("#007 Could not call remote method.", e);
        }
    }

    public AdLoaderSession(long sessionId, Context context,
                           com.google.android.gms.internal.ads.SignalsListener signals,
                           com.google.android.gms.internal.ads.ComponentFactory builder,
                           String adUnitId) {
        this.sessionId = sessionId;
        this.signals = signals;
        AdLoaderComponentBuilder adLoaderInfo = builder.adLoaderBuilder();
        // A null builder or context fails here with NullPointerException, before any builder field
        // is set.
        Objects.requireNonNull(adLoaderInfo);
        Objects.requireNonNull(context);
        adLoaderInfo.context = context;
        adLoaderInfo.adUnitId = adUnitId;
        // The provider's result is cast without a check, so a provider of another type makes the
        // constructor throw ClassCastException.
        this.adLoader = (com.google.android.gms.internal.ads.RemoteAdLoader)
                ((InstanceSource) adLoaderInfo.build().provider).get();
    }
}
