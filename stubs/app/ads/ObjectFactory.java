/* Stand-in for an ads SDK internal (not in the tree): a provider whose get() makes or answers an object. */
package app.ads;

public interface ObjectFactory extends InstanceProvider<Object> {
}
