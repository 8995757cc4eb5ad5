/* Stand-in for an ads SDK internal (not in the tree): a value a ValueWriter accepts; only named as a type. */
package app.ads;

public interface WriteTarget {
}
