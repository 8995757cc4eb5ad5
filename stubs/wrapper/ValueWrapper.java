/* Stand-in for an object wrapper (not in the tree): wraps a value to pass it to a remote object. */
package wrapper;

public class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
