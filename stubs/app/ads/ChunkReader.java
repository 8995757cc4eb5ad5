/* Stand-in for a media-player internal (not in the tree): reads the samples of one track; only named as a type. */
package app.ads;

public interface ChunkReader {
}
