/*
 * Carries one user attribute (name, timestamp, origin and a value) across processes. The value
 * constructor puts the value in at most one of the Long, Double or String fields, or in none for
 * null, and getValue reads them back in that order. The eight-argument constructor serves
 * unparcelling and maps the float field for version 1.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeParcelCreator();

    public final long timestamp;

    public final String stringValue;

    public final String origin;

    public final Long longValue;

    public final Double doubleValue;

    public final String name;

    public final int version;

    /**
     * Used by UserAttributeParcelCreator after unparcelling. Unlike the value constructor, it does
     * not check name, and it reads floatValue only when version is 1.
     */
    public UserAttributeParcel(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // version 1 parcels carry the numeric value as a float
        if (version == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        UserAttributeParcelCreator.writeValues(this, parcel, i);
    }

    public UserAttributeParcel(UserPropertyRecord record) {
        this(record.name, record.timestamp, record.value, record.origin);
    }

    /**
     * Sets version 2 and requires a non-empty name. The value must be a Long, String, Double or
     * null, so an Integer or Float throws IllegalArgumentException.
     */
    public UserAttributeParcel(String name, long timestamp, Object value, String origin) {
        Preconditions.checkNotEmpty(name);
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
            return;
        }
        if (!(value instanceof Double)) {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
        this.longValue = null;
        this.doubleValue = (Double) value;
        this.stringValue = null;
    }

    /**
     * Checks Long, then Double, then String, so when several are set the first one wins. Returns
     * null when none is set.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }
}
