/*
 * Immutable holder for an int index paired with a long length.
 */
package app.ads;

public final class IntLongPair {
    public final int index;
    public final long length;

    public IntLongPair(int i, long j) {
        this.index = i;
        this.length = j;
    }
}
