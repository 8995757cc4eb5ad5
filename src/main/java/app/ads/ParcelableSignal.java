/*
 * Interface that extends Parcelable without adding any members of its own.
 */
package app.ads;

import android.os.Parcelable;

public interface ParcelableSignal extends Parcelable {
}
