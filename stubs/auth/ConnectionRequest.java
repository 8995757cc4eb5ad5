/*
 * Stand-in for a sign-in internal (not in the tree): the outcome of a sign-in request: its result
 * and response (the response's result and account name), crossing a parcel.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.AccountNameAccessor;
import com.google.android.gms.common.internal.ResolveAccountResponse;

public class ConnectionRequest implements Parcelable {
    public static final Creator<ConnectionRequest> CREATOR = new Creator<ConnectionRequest>() {
        @Override
        public ConnectionRequest createFromParcel(Parcel in) {
            ConnectionResult result = ParcelUtils.readParcelable(in, ConnectionResult.CREATOR);
            ResolveAccountResponse response = null;
            if (in.readInt() != 0) {
                ConnectionResult responseResult = ParcelUtils.readParcelable(in, ConnectionResult.CREATOR);
                String accountName = in.readString();
                response = new ResolveAccountResponse(responseResult, accountName == null ? null : new AccountNameAccessor(accountName));
            }
            return new ConnectionRequest(result, response);
        }

        @Override
        public ConnectionRequest[] newArray(int size) {
            return new ConnectionRequest[size];
        }
    };

    public final ConnectionResult result;
    public final ResolveAccountResponse response;

    public ConnectionRequest(ConnectionResult result, ResolveAccountResponse response) {
        this.result = result;
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        writeResult(out, result);
        out.writeInt(response == null ? 0 : 1);
        if (response != null) {
            writeResult(out, response.connectionResult);
            AccountNameAccessor accessor = response.getAccountAccessor();
            out.writeString(accessor == null ? null : accessor.accountName);
        }
    }

    private static void writeResult(Parcel out, ConnectionResult result) {
        out.writeInt(result == null ? 0 : 1);
        if (result != null) {
            result.writeToParcel(out, 0);
        }
    }
}
