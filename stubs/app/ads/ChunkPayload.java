/* Stand-in for a media-player internal (not in the tree): what a typed chunk carries; only named as a type. */
package app.ads;

public interface ChunkPayload {
}
