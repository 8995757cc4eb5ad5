package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop; fields are read until the position reaches
        // it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel stay null, or 0 for the long.
        String str = null;
        AdErrorParcel error = null;
        Bundle bundle = null;
        long j = 0;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The field id is the low 16 bits of the header; each reader still gets the full int.
            char c = (char) i;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            // Unrecognised ids are skipped rather than rejected, so extra fields
                            // do not break parsing.
                            SafeParcelReader.skipUnknownField(parcel, i);
                        } else {
                            bundle = SafeParcelReader.createBundle(parcel, i);
                        }
                    } else {
                        error = SafeParcelReader.createParcelable(parcel, i, AdErrorParcel.CREATOR);
                    }
                } else {
                    j = SafeParcelReader.readLong(parcel, i);
                }
            } else {
                str = SafeParcelReader.createString(parcel, i);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdResultParcel(str, j, error, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdResultParcel[i];
    }
}
