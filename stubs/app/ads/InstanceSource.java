/* Stand-in for an ads SDK internal (not in the tree): an untyped provider held by a built component; an ObjectFactory. */
package app.ads;

public interface InstanceSource extends ObjectFactory {
}
