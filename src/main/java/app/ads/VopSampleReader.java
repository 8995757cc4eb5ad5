/*
 * Tracks one MPEG-4 video sample as its bytes arrive in chunks. It sets the keyframe flag once the
 * VOP coding-type byte has been seen.
 */
package app.ads;

public final class VopSampleReader {
    public final com.google.android.gms.internal.ads.TrackOutput output;

    public boolean isKeyframe;
    public int vopBytesRead;
    public long byteCount;
    public int position;
    public long lastOffset;
    public boolean lookingForVopCodingType;
    public boolean pendingStart;

    /**
     * Does nothing unless lookingForVopCodingType is set, and inspects at most one byte per call:
     * the VOP coding type after the start code, whose top two bits are 0 for a keyframe.
     */
    public final void onData(byte[] bytes, int offset, int end) {
        if (!lookingForVopCodingType) return;
        // vopBytesRead counts the bytes already passed since the start code. Example: offset 10,
        // end 11 and vopBytesRead 0 give 11, which is not below end, so vopBytesRead becomes 1.
        // The next chunk at offset 0 then gives 0 + 1 - 1 = 0.
        int headerOffset = offset + 1 - vopBytesRead;
        if (headerOffset < end) {
            int b = bytes[headerOffset] & 0xFF;
            // Example: a byte of 0x3F gives 0, a keyframe, and 0x40 gives 1.
            isKeyframe = (b & 0xC0) >> 6 == 0;
            lookingForVopCodingType = false;
        } else {
            // The header byte is not in this chunk, so vopBytesRead grows by the chunk length end -
            // offset.
            vopBytesRead += end - offset;
        }
    }

    public VopSampleReader(com.google.android.gms.internal.ads.TrackOutput output) {
        this.output = output;
    }
}
