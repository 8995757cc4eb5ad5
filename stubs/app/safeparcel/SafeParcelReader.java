/*
 * Stand-in for the shrunk safe-parcel reader: hands each read to play-services-basement's SafeParcelReader
 * and adds the size check that the library keeps private.
 */
package app.safeparcel;

import android.os.Parcel;

public final class SafeParcelReader
{
    private SafeParcelReader()
    {
    }

    public static int validateObjectHeader(Parcel parcel)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readSize(Parcel parcel, int header)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readSize(parcel, header);
    }

    public static void checkSize(Parcel parcel, int header, int size, int expected)
    {
        if (size != expected) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException(
                    "Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
    }

    public static String createString(Parcel parcel, int header)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header)
    {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end)
    {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
