/*
 * Handler subclass adding only constructors that bind a Looper and, optionally, a message
 * callback.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

public class ServiceHandler extends Handler {

	public ServiceHandler(Looper looper) {
		super(looper);
	}

	public ServiceHandler(Looper looper, Handler.Callback callback) {
		super(looper, callback);
	}
}
