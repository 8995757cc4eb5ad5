/* Stand-in for an ads SDK internal (not in the tree): turns a future's value into another. */
package app.ads;

public interface FutureTransform {
    Object transform(Object input);
}
