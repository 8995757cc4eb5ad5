/* Stand-in for an ads SDK internal (not in the tree): an iterator that cannot remove. */
package app.ads;

public interface ReadOnlyIterator<T> extends java.util.Iterator<T> {
    @Override
    default void remove() {
        throw new UnsupportedOperationException();
    }
}
