/* Stand-in for an ads SDK internal (not in the tree): an entry of the signal queue, a future of its track. */
package app.ads;

public interface Entry<T> extends AdFuture<T> {
}
