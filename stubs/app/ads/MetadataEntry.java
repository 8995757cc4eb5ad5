/* Stand-in for an ads SDK internal (not in the tree): one metadata entry; only named as a type. */
package app.ads;

public interface MetadataEntry {
}
