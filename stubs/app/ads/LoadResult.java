/* Stand-in for an ads SDK internal (not in the tree): the result of an ad load; only named as a type. */
package app.ads;

public class LoadResult {
}
