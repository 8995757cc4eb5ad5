/* Stand-in for an ads SDK internal (not in the tree): takes an int value handed back by a remote source. */
package app.ads;

public interface ServiceArgs {
    void accept(int value);
}
