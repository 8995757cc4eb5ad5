/* Stand-in for an ads SDK internal (not in the tree): maps one value to another. */
package app.ads;

public interface Mapper<A, B> {
    B apply(A value);
}
