/* Stand-in for an ads SDK internal (not in the tree): where a ValueWriter writes; only named as a type. */
package app.ads;

public interface WriteContext {
}
