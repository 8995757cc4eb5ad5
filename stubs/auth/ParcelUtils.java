/* Stand-in for a binder helper of the SDK (not in the tree): reads a parcelable written behind a presence flag. */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Reads the presence flag: 0 is null, anything else is followed by the parcelable's fields. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
