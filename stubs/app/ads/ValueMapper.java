/* Stand-in for an ads SDK internal (not in the tree): a function from one value to another. */
package app.ads;

public interface ValueMapper {
    Object apply(Object value);
}
