/* Stand-in for a safe-parcel base class (not in the tree): play-services-basement's AbstractSafeParcelable. */
package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
