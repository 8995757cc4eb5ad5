package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.f6_2;
import com.google.android.gms.internal.ads.g6_2;

import remote.RemoteObjectCreator;

public final class ViewHolderDelegateCreator extends RemoteObjectCreator {
    public ViewHolderDelegateCreator() {
        // Names the remote implementation class whose binder this creator wraps.
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }

    @Override
    public final Object wrapBinder(IBinder iBinder) {
        g6_2 delegateCreator;
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        // A same-process binder returns its local interface; otherwise f6_2 wraps the binder.
        if (localInterface instanceof g6_2) {
            delegateCreator = (g6_2) localInterface;
        } else {
            delegateCreator = new f6_2(iBinder);
        }
        return delegateCreator;
    }
}
