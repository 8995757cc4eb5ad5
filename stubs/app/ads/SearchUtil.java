/* Stand-in for a media-player internal (not in the tree): binary search in a sorted array. */
package app.ads;

import java.util.Arrays;

public final class SearchUtil {
    /**
     * The index of the largest element below value (or equal to it when inclusive; the first of
     * equal ones); -1 when there is none, or 0 then when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            if (!inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
