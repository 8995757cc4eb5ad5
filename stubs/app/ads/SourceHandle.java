/* Stand-in for an ads SDK internal (not in the tree): a handle to a source; only named as a type. */
package app.ads;

public class SourceHandle {
}
