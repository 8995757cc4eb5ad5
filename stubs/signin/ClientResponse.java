/* Stand-in for a sign-in internal (not in the tree): a service's response to a client, its status code, that crosses a parcel. */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientResponse implements Parcelable {
    public static final Creator<ClientResponse> CREATOR = new Creator<ClientResponse>() {
        @Override
        public ClientResponse createFromParcel(Parcel in) {
            return new ClientResponse(in.readInt());
        }

        @Override
        public ClientResponse[] newArray(int size) {
            return new ClientResponse[size];
        }
    };

    public final int statusCode;

    public ClientResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
    }
}
