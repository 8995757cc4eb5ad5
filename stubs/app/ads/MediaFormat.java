/* Stand-in for a media-player internal (not in the tree): a track's format, made by a MediaFormatBuilder. */
package app.ads;

import java.util.List;

public class MediaFormat {
    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
        this.id = builder.id;
        this.mimeType = builder.mimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
