/*
 * Round-trips UserAttributeParcel and AppMetadata through an Android Parcel. It also reads parcels
 * built by hand, to check float values, a rejected field and the defaults for absent fields.
 * roundTrip writes the object, rewinds the parcel and reads it back through CREATOR, as a receiver
 * would.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Parcel;
import java.util.Arrays;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    private static UserAttributeParcel roundTrip(UserAttributeParcel attribute) {
        Parcel parcel = Parcel.obtain();
        attribute.writeToParcel(parcel, 0);
        // After writing, the data position is at the end, so it must be rewound before reading.
        parcel.setDataPosition(0);
        return (UserAttributeParcel) UserAttributeParcel.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void attributesCrossAParcelWithTheirValue() {
        // Built from a UserPropertyRecord, the parcel carries the record's name, origin, time and
        // value, and is written with version 2.
        UserAttributeParcel read = roundTrip(new UserAttributeParcel(new UserPropertyRecord("app", "auto", "_fot", 1000L, 7L)));
        assertEquals(2, read.version);
        assertEquals("_fot", read.name);
        assertEquals("auto", read.origin);
        assertEquals(1000L, read.timestamp);
        assertEquals(7L, read.getValue());
        // Double, String and null values survive the trip.
        assertEquals(1.5, roundTrip(new UserAttributeParcel("score", 1L, 1.5, "app")).getValue());
        assertEquals("x", roundTrip(new UserAttributeParcel("s", 1L, "x", "app")).getValue());
        assertNull(roundTrip(new UserAttributeParcel("n", 1L, null, "app")).getValue());
        try {
            // An Integer value is refused at construction with IllegalArgumentException.
            new UserAttributeParcel("i", 1L, 3, "app");
            fail("an Integer value was taken");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void versionOneFloatsAndBadSizesAreRead() {
        // This parcel is written word by word instead of through writeToParcel, and its value, the
        // float 0.5f, comes back as the Double 0.5.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(16);
        parcel.writeInt(0x40001);
        parcel.writeInt(1);
        parcel.writeInt(0x40005);
        parcel.writeFloat(0.5f);
        parcel.setDataPosition(0);
        assertEquals(0.5, ((UserAttributeParcel) UserAttributeParcel.CREATOR.createFromParcel(parcel)).getValue());

        // This hand-written parcel has a field that the reader refuses, so createFromParcel throws
        // ParseException.
        parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(8);
        parcel.writeInt(0x40004);
        parcel.writeInt(9);
        parcel.setDataPosition(0);
        try {
            UserAttributeParcel.CREATOR.createFromParcel(parcel);
            fail("a 4-byte long was taken");
        } catch (SafeParcelReader.ParseException expected) {
        }
    }

    @Test
    public void appMetadataCrossesAParcelAndAbsentFieldsTakeTheirDefaults() {
        // Fields come back by name; value15 carries the int 5 given to the constructor.
        AppMetadata sent = new AppMetadata("com.example", "1:1:android:a", "1.0", "store", 1L, 2L, null, false, true,
                42L, "token", 3L, 4L, 5, false, true, "ca-app", Boolean.TRUE, 34L, Arrays.asList("_e"), "sec", "G1");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AppMetadata read = AppMetadata.CREATOR.createFromParcel(parcel);
        assertEquals("com.example", read.packageName);
        assertEquals(42L, read.appVersionCode);
        assertEquals(false, read.measurementEnabled);
        assertEquals(Boolean.TRUE, read.collectionEnabled);
        assertEquals(Arrays.asList("_e"), read.safelistedEvents);
        assertEquals("G1", read.consentSettings);
        assertEquals(5, read.value15);

        // A parcel with no fields gives each field its default: measurementEnabled true,
        // appVersionCode Integer.MIN_VALUE, consentSettings empty and collectionEnabled null.
        parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        AppMetadata empty = AppMetadata.CREATOR.createFromParcel(parcel);
        assertEquals(true, empty.measurementEnabled);
        assertEquals(Integer.MIN_VALUE, empty.appVersionCode);
        assertEquals("", empty.consentSettings);
        assertNull(empty.collectionEnabled);
    }
}
