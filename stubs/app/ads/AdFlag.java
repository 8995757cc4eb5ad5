/* Stand-in for an ads SDK internal (not in the tree): an ads flag read through the flag store's read. */
package app.ads;

public class AdFlag<T> extends Flag<T> {
    public AdFlag(String key, T defaultValue) {
        super(key, defaultValue);
    }
}
