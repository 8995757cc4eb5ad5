/* Stand-in for a media-player internal (not in the tree): a stream's manifest; only named as a type. */
package app.ads;

public class ManifestData {
}
