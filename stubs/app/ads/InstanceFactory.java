/* Stand-in for an ads SDK internal (not in the tree): an untyped provider; an ObjectFactory. */
package app.ads;

public interface InstanceFactory extends ObjectFactory {
}
