/*
 * Rebuilds an AppMetadata from a parcel in the tagged-field format that ParcelFieldReader reads. A
 * leading header gives the end position, and each field follows as an int header and then its
 * value. Values collect in locals that start at defaults, and all of them go into one constructor
 * call once checkEnd passes. Field order in the parcel does not matter, and a repeated id keeps
 * the last value read.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelFieldReader;

/**
 * Reads a parcel of tagged fields. Ids without a case, such as 1, 17 and 20, go to skipField, so
 * unknown fields do not break reading.
 */
public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns a position in the parcel. Reading stops there, so any data after this
        // object is left for the caller.
        int end = ParcelFieldReader.readHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        // field23 stays null, not an empty list, when id 23 is absent.
        ArrayList<String> field23 = null;
        String field24 = null;
        // Absent field25 stays an empty string rather than null.
        String field25 = "";
        // field21 is null both when id 21 is missing and when its entry has zero size, so the two
        // cases look the same afterwards.
        Boolean field21 = null;
        long field6 = 0;
        long field7 = 0;
        long field13 = 0;
        long field14 = 0;
        long field22 = 0;
        boolean field10 = false;
        // Absent fields keep these defaults: field9 and field16 are true, and field11 is
        // Integer.MIN_VALUE. The others are zero, false or null.
        boolean field9 = true;
        long field11 = Integer.MIN_VALUE;
        boolean field16 = true;
        int field15 = 0;
        boolean field18 = false;
        // Reads until the end offset from readHeader; checkEnd then verifies the position matches
        // it.
        while (parcel.dataPosition() < end) {
            // The low 16 bits of the header hold the field id.
            int header = parcel.readInt();
            // Example: header 0x00080002 selects case 2. The full header is still passed to each
            // reader.
            switch ((char) header) {
                case 2:
                    field2 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 6:
                    field6 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 7:
                    field7 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 8:
                    field8 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 11:
                    // field11 is read as a long, so the Integer.MIN_VALUE default holds only when
                    // id 11 is absent.
                    field11 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 12:
                    field12 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 13:
                    field13 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 14:
                    field14 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 15:
                    field15 = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 19:
                    field19 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 21:
                    // field21 is a nullable Boolean. A zero-size entry leaves it null. Otherwise
                    // exactly 4 bytes are required, and any nonzero int means true.
                    int size = ParcelFieldReader.readSize(parcel, header);
                    if (size != 0) {
                        ParcelFieldReader.checkSize(parcel, header, size, 4);
                        field21 = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    } else {
                        field21 = null;
                        break;
                    }
                case 22:
                    field22 = ParcelFieldReader.readLong(parcel, header);
                    break;
                case 23:
                    // A repeated id 23 replaces the whole list rather than adding to it.
                    field23 = ParcelFieldReader.readStringList(parcel, header);
                    break;
                case 24:
                    field24 = ParcelFieldReader.readString(parcel, header);
                    break;
                case 25:
                    // When id 25 is present, field25 takes whatever readString returns, replacing
                    // the empty-string default.
                    field25 = ParcelFieldReader.readString(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        // The while test only stops once the position reaches or passes end. A reader that overran
        // end leaves the position beyond it, and this check is what catches that.
        ParcelFieldReader.checkEnd(parcel, end);
        // Arguments are positional. Swapping two of the same type still compiles but assigns the
        // wrong fields.
        return new AppMetadata(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Elements are null until filled by the caller.
        return new AppMetadata[n];
    }
}
