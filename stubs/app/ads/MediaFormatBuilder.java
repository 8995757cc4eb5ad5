/* Stand-in for a media-player internal (not in the tree): the fields of a MediaFormat being built. */
package app.ads;

import java.util.List;

public class MediaFormatBuilder {
    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
