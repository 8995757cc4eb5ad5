/*
 * Stand-in for a remote-object creator base (not in the tree): play-services-basement's
 * RemoteCreator for the named remote class, whose binder a subclass wraps in wrapBinder.
 */
package remote;

import android.os.IBinder;

import com.google.android.gms.dynamic.RemoteCreator;

public abstract class RemoteObjectCreator extends RemoteCreator<Object> {
    public RemoteObjectCreator(String className) {
        super(className);
    }

    public abstract Object wrapBinder(IBinder iBinder);

    @Override
    protected Object getRemoteCreator(IBinder iBinder) {
        return wrapBinder(iBinder);
    }
}
