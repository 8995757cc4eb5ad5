/* Stand-in for an ads SDK internal (not in the tree): listens to an ad request; only named as a type. */
package app.ads;

public interface RequestListener {
}
