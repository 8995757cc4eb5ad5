/* Stand-in for a media-player internal (not in the tree): a source's window that a clip applies to; only named as a type. */
package app.ads;

public class SourceWindow {
}
