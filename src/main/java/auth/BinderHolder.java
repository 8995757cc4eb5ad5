/*
 * Pairs an IBinder with its descriptor string and returns that same binder from asBinder.
 */
package auth;

import android.os.IBinder;
import android.os.IInterface;

public class BinderHolder implements IInterface {
	public final IBinder binder;
	public final String descriptor;
	public BinderHolder(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}
	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
