/*
 * Binder stub that registers itself as the local interface for its descriptor and unmarshals
 * incoming transactions by code. onTransact checks the interface token, reads the parcelables each
 * known code carries and writes a no-exception reply. Code 8 passes its ConnectionRequest to the
 * owning ServiceClient's handler. Unknown codes return false with no reply written.
 */
package auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import common.ClientConfig;
import app.dispatch.DispatchRunnable;
import signin.ClientResponse;
import signin.ServiceClient;
import signin.ServiceCallback;

/**
 * Binder that attaches itself as its own interface and reads the parcelables
 * of incoming callback transactions.
 */
public class ServiceStub extends Binder implements IInterface {
	/** Construct the stub and attach it to the interface. */
	public ServiceStub(String descriptor) {
		// After this, queryLocalInterface with the same descriptor returns this object.
		this.attachInterface(this, descriptor);
	}

	@Override public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// Codes above 0xFFFFFF go to Binder's own handling first; if it declines, they reach the
		// switch and hit default.
		if(code > 0xFFFFFF){
			if(super.onTransact(code, data, reply, flags)){
				return true;
			}
		}else{
			// Throws SecurityException when the caller's token differs from this stub's
			// descriptor, before any payload is read.
			data.enforceInterface(getInterfaceDescriptor());
		}
		// Subclasses must implement ServiceCallback, and for code 8 also be a ServiceClient, or
		// these casts throw ClassCastException.
		ServiceCallback callback = (ServiceCallback) this;

		switch(code) {
		case 3: {
			ClientConfig config = ParcelUtils.readParcelable(data, ClientConfig.CREATOR);
			ClientResponse response = ParcelUtils.readParcelable(data, ClientResponse.CREATOR);
			break;
		}
		case 4: {
			Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
			break;
		}
		case 6: {
			Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
			break;
		}
		case 7: {
			Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
			GoogleSignInAccount account = ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
			break;
		}
		case 8: {
			ConnectionRequest request = ParcelUtils.readParcelable(data, ConnectionRequest.CREATOR);
			ServiceClient service = (ServiceClient) callback;
			// The request is handled later on the handler's thread, not inside this binder call.
			service.handler.post(new DispatchRunnable(service, request));
			break;
		}
		case 9: {
			ConnectionResult result = ParcelUtils.readParcelable(data, ConnectionResult.CREATOR);
			break;
		}
		default:
			return false;
		}
		reply.writeNoException();
		return true;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

}
