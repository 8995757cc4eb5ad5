/*
 * Parcelable pair of strings written through SafeParcelWriter; CREATOR is the creator Android uses
 * to rebuild it from a parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TextPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextPairParcelable> CREATOR = new TextPairParcelableCreator();
    public final String first;
    public final String second;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so finishObjectHeader can fill in the object's size once
        // both fields are written.
        int pos = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields go under ids 1 and 2, which the reading side must use too; with false, a null
        // string is left out instead of written as null.
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, pos);
    }

    public TextPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
