/* Stand-in for an ads SDK internal (not in the tree): a listener of ad events; only named as a type. */
package app.ads;

public interface AdEventListener {
}
