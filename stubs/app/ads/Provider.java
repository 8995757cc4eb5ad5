/* Stand-in for an ads SDK internal (not in the tree): provides a value to hand to a remote callback. */
package app.ads;

public interface Provider {
    Object get();
}
