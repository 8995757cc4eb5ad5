/* Stand-in for a media-player internal (not in the tree): bytes being parsed, with a read position. */
package app.ads;

public class ParsableBuffer {
    public final byte[] data;
    public int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }
}
