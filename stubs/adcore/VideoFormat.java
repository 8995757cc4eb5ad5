/* Stand-in for an ads SDK internal (not in the tree): a video track's format. */
package adcore;

public class VideoFormat {
    public float frameRate;
    public int bitRate;
    public int width;
    public int height;
    public String mimeType;
    public String sampleMimeType;
    public String codecs;
}
