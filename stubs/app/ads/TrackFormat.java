/* Stand-in for a media-player internal (not in the tree): a track's format (mime types, codecs, bit rate). */
package app.ads;

public class TrackFormat {
    public final String mimeType;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;

    public TrackFormat(String mimeType, String sampleMimeType, String codecs, int bitrate) {
        this.mimeType = mimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
    }
}
