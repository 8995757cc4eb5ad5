/*
 * Converts UserAttributeParcel to and from Android Parcels in the SafeParcel layout: an object
 * header enclosing fields that each begin with an int header. writeValues emits the Long and
 * Double fields only when they are non-null and never emits field 5. createFromParcel reads fields
 * in any order until the recorded end and skips unknown ids. It passes everything, including an
 * optional float field 5, to the eight-argument constructor.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserAttributeParcelCreator implements Parcelable.Creator {
    public static void writeValues(UserAttributeParcel userAttributeParcel, Parcel parcel, int i) {
        // The returned position is used by finishObjectHeader at the end to complete the header,
        // so every field write must fall between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        int version = userAttributeParcel.version;
        // field header: size in the high 16 bits, field id in the low 16 bits
        parcel.writeInt(262145);
        parcel.writeInt(version);
        SafeParcelWriter.writeString(parcel, 2, userAttributeParcel.name, false);
        long j = userAttributeParcel.timestamp;
        // Worked example: 524291 is 8 << 16 | 3, an eight-byte field with id 3 holding the
        // timestamp.
        parcel.writeInt(524291);
        parcel.writeLong(j);
        Long l = userAttributeParcel.longValue;
        if (l != null) {
            // 524292 is 8 << 16 | 4. When the Long is null the field is absent, and the reader
            // leaves longValue null.
            parcel.writeInt(524292);
            parcel.writeLong(l.longValue());
        }
        SafeParcelWriter.writeString(parcel, 6, userAttributeParcel.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, userAttributeParcel.origin, false);
        Double d = userAttributeParcel.doubleValue;
        if (d != null) {
            // 524296 is 8 << 16 | 8, the eight-byte Double field, which is omitted when the Double
            // is null.
            parcel.writeInt(524296);
            parcel.writeDouble(d.doubleValue());
        }
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        Long l = null;
        Float f = null;
        String str2 = null;
        String str3 = null;
        Double d = null;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, the field id. The helper calls below take the
            // whole header to find the size.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    // A declared size of 0 marks an explicit null. Otherwise the size is checked
                    // against 8 before the long is read.
                    int longSize = SafeParcelReader.readSize(parcel, readInt);
                    if (longSize != 0) {
                        SafeParcelReader.checkSize(parcel, readInt, longSize, 8);
                        l = Long.valueOf(parcel.readLong());
                        break;
                    } else {
                        l = null;
                        break;
                    }
                case 5:
                    int floatSize = SafeParcelReader.readSize(parcel, readInt);
                    if (floatSize != 0) {
                        SafeParcelReader.checkSize(parcel, readInt, floatSize, 4);
                        f = Float.valueOf(parcel.readFloat());
                        break;
                    } else {
                        f = null;
                        break;
                    }
                case 6:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\b':
                    int doubleSize = SafeParcelReader.readSize(parcel, readInt);
                    if (doubleSize != 0) {
                        SafeParcelReader.checkSize(parcel, readInt, doubleSize, 8);
                        d = Double.valueOf(parcel.readDouble());
                        break;
                    } else {
                        d = null;
                        break;
                    }
                default:
                    // Unknown ids are skipped by their declared size, so extra fields do not stop
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that are absent keep their defaults: version 0, timestamp 0 and null for the
        // rest.
        return new UserAttributeParcel(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UserAttributeParcel[i];
    }
}
