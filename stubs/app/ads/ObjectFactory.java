/* Stand-in for an ads SDK internal (not in the tree): a factory whose get() makes an object. */
package app.ads;

public interface ObjectFactory {
    Object get();
}
