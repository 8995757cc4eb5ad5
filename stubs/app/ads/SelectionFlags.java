/* Stand-in for a media-player internal (not in the tree): a set of int flags, read by position. */
package app.ads;

import android.util.SparseBooleanArray;

public class SelectionFlags {
    private final SparseBooleanArray flags;

    public SelectionFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    /** The flag at position index. */
    public int get(int index) {
        return flags.keyAt(index);
    }
}
