/*
 * Stand-in for a sign-in internal (not in the tree): the outcome of a sign-in request: its result
 * and response (the response's result and account name), crossing a parcel.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.AUF_2;
import com.google.android.gms.common.internal.cOC_2;

public class ConnectionRequest implements Parcelable {
    public static final Creator<ConnectionRequest> CREATOR = new Creator<ConnectionRequest>() {
        @Override
        public ConnectionRequest createFromParcel(Parcel in) {
            ConnectionResult result = ParcelUtils.readParcelable(in, ConnectionResult.CREATOR);
            cOC_2 response = null;
            if (in.readInt() != 0) {
                ConnectionResult responseResult = ParcelUtils.readParcelable(in, ConnectionResult.CREATOR);
                String accountName = in.readString();
                response = new cOC_2(responseResult, accountName == null ? null : new AUF_2(accountName));
            }
            return new ConnectionRequest(result, response);
        }

        @Override
        public ConnectionRequest[] newArray(int size) {
            return new ConnectionRequest[size];
        }
    };

    public final ConnectionResult result;
    public final cOC_2 response;

    public ConnectionRequest(ConnectionResult result, cOC_2 response) {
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
            writeResult(out, response.NuE);
            AUF_2 accessor = response.prN();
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
