/* Stand-in for an ads SDK internal (not in the tree): a typed provider of an instance. */
package app.ads;

public interface InstanceProvider<T> {
    T get();
}
