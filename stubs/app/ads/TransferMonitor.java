/* Stand-in for a media-player internal (not in the tree): watches a source's data transfers; only passed on. */
package app.ads;

public class TransferMonitor {
}
