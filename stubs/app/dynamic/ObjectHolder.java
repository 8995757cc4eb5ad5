/* Stand-in for an object wrapper (not in the tree): wraps an object to pass it to a remote side. */
package app.dynamic;

public class ObjectHolder<T> implements WrappedObject {
    public final T object;

    public ObjectHolder(T object) {
        this.object = object;
    }
}
