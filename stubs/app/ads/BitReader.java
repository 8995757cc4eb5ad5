/* Stand-in for a media-player internal (not in the tree): reads bits from a byte range. */
package app.ads;

public class BitReader {
    public final byte[] data;
    public int byteOffset;
    public int byteLimit;
    public int bitOffset;

    public BitReader(byte[] data, int byteOffset, int byteLimit, int bitOffset) {
        this.data = data;
        this.byteOffset = byteOffset;
        this.byteLimit = byteLimit;
        this.bitOffset = bitOffset;
    }
}
