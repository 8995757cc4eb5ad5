/*
 * Obtains a creator for native ad view-holder delegates through RemoteCreator, which loads the
 * implementation class named in the constructor. The binder it returns is then turned into a typed
 * interface.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.NativeAdViewHolderDelegateCreatorProxy;
import com.google.android.gms.internal.ads.NativeAdViewHolderDelegateCreator;

import com.google.android.gms.dynamic.RemoteCreator;

public final class ViewHolderDelegateCreator extends RemoteCreator<Object> {
    public ViewHolderDelegateCreator() {
        // RemoteCreator uses this class name to load the implementation.
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        NativeAdViewHolderDelegateCreator delegateCreator;
        // A null binder yields null rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // The descriptor string must match the one the implementation registers, or a same-process
        // binder would not be recognised.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        // A same-process binder returns its local interface; otherwise
        // NativeAdViewHolderDelegateCreatorProxy wraps the binder.
        if (localInterface instanceof NativeAdViewHolderDelegateCreator) {
            delegateCreator = (NativeAdViewHolderDelegateCreator) localInterface;
        } else {
            delegateCreator = new NativeAdViewHolderDelegateCreatorProxy(iBinder);
        }
        return delegateCreator;
    }
}
