/* Stand-in for an object wrapper (not in the tree): an object passed to or from a remote side; only named as a type. */
package app.dynamic;

public interface WrappedObject {
}
