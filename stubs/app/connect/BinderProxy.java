/* Stand-in for a service-connection internal (not in the tree): the proxy of a connected service's binder; fails on a dead binder. */
package app.connect;

import android.os.IBinder;
import android.os.RemoteException;

public class BinderProxy {
    public final IBinder binder;

    public BinderProxy(IBinder binder) throws RemoteException {
        if (!binder.isBinderAlive()) {
            throw new RemoteException("Binder is dead");
        }
        this.binder = binder;
    }
}
