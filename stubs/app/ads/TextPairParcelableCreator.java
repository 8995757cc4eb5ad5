/* Stand-in for an ads SDK internal (not in the tree): reads a TextPairParcelable back from its safe parcel. */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextPairParcelableCreator implements Parcelable.Creator<TextPairParcelable> {
    @Override
    public TextPairParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (id == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextPairParcelable(first, second);
    }

    @Override
    public TextPairParcelable[] newArray(int size) {
        return new TextPairParcelable[size];
    }
}
