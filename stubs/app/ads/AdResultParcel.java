/*
 * Stand-in for an ads SDK internal (not in the tree): an ad result as a safe parcel (a string, a
 * time, an error, extras); ResultParcelCreator reads it back.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AdResultParcel extends AbstractSafeParcelable {
    public static final ResultParcelCreator CREATOR = new ResultParcelCreator();

    public final String value;
    public final long timeMillis;
    public final AdErrorParcel error;
    public final Bundle extras;

    public AdResultParcel(String value, long timeMillis, AdErrorParcel error, Bundle extras) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.error = error;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, value, false);
        SafeParcelWriter.writeLong(parcel, 2, timeMillis);
        SafeParcelWriter.writeParcelable(parcel, 3, error, flags, false);
        SafeParcelWriter.writeBundle(parcel, 4, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
