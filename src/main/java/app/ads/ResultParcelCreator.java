/*
 * Rebuilds an AdResultParcel from a Parcel in the safe-parcel format, reading tagged fields until
 * the object's end offset. Field 1 is the string value, 2 the time in milliseconds, 3 an
 * AdErrorParcel and 4 a Bundle. Unknown ids are skipped, and fields that are absent keep null or
 * 0.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends;
        // the loop below must stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        AdErrorParcel error = null;
        Bundle bundle = null;
        long timeMillis = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header, and the char cast keeps exactly
            // those bits.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                        }
                    } else {
                        error = SafeParcelReader.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                    }
                } else {
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                }
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if the read position did not land exactly on end, so an overrun from a bad field
        // length surfaces here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdResultParcel(value, timeMillis, error, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as AdResultParcel so arrays built through the creator hold the right element type.
        return new AdResultParcel[size];
    }
}
