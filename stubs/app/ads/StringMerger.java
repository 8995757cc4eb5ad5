/* Stand-in for an ads SDK internal (not in the tree): merges two strings into one. */
package app.ads;

public abstract class StringMerger {
    public abstract String merge(String first, String second);
}
