/* Stand-in for an ads SDK internal (not in the tree): the flag set a SignalUploadTask builds. */
package app.ads;

import android.util.SparseBooleanArray;

public class FlagCollection extends SelectionFlags {
    public FlagCollection(SparseBooleanArray flags) {
        super(flags);
    }
}
