package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;

public final class TextPairParcelable extends parcel.ParcelableBase {
    public static final Parcelable.Creator<TextPairParcelable> CREATOR = new TextPairParcelableCreator();
    public final String first;
    public final String second;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int pos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, first, false);
        ParcelWriter.writeString(parcel, 2, second, false);
        ParcelWriter.finishHeader(parcel, pos);
    }

    public TextPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
