/* Stand-in for a Play services internal (not in the tree): the config of a client, a bundle of settings that crosses a parcel. */
package common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ClientConfig implements Parcelable {
    public static final Creator<ClientConfig> CREATOR = new Creator<ClientConfig>() {
        @Override
        public ClientConfig createFromParcel(Parcel in) {
            return new ClientConfig(in.readBundle(ClientConfig.class.getClassLoader()));
        }

        @Override
        public ClientConfig[] newArray(int size) {
            return new ClientConfig[size];
        }
    };

    public final Bundle settings;

    public ClientConfig(Bundle settings) {
        this.settings = settings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(settings);
    }
}
