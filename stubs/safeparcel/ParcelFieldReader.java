/*
 * Stand-in for the shrunk safe-parcel reader under its second name (app.safeparcel.SafeParcelReader is the
 * first): hands each read to play-services-basement's SafeParcelReader.
 */
package safeparcel;

import android.os.Parcel;
import app.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class ParcelFieldReader
{
    private ParcelFieldReader()
    {
    }

    public static int readHeader(Parcel parcel)
    {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readSize(Parcel parcel, int header)
    {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static void checkSize(Parcel parcel, int header, int size, int expected)
    {
        SafeParcelReader.checkSize(parcel, header, size, expected);
    }

    public static String readString(Parcel parcel, int header)
    {
        return SafeParcelReader.createString(parcel, header);
    }

    public static long readLong(Parcel parcel, int header)
    {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static int readInt(Parcel parcel, int header)
    {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header)
    {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
    }

    public static void skipField(Parcel parcel, int header)
    {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void checkEnd(Parcel parcel, int end)
    {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
